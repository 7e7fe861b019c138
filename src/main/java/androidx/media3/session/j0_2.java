package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class j0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, Consumer {
    public final int n;
    public final Object t;

    public j0_2(Object obj, int i) {
        this.n = i;
        this.t = obj;
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // 2 expects a PendingIntent and 3 a List in t. Any other value, including 0 and 1, expects
        // a PlaybackException.
        switch (this.n) {
            case 2:
                MediaSessionImpl.notifySessionActivityChanged((PendingIntent) this.t, controllerCb, i);
                return;
            case 3:
                MediaSessionImpl.sendCustomLayout((List) this.t, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.notifyPlayerError((PlaybackException) this.t, controllerCb, i);
                return;
        }
    }

    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.stop((MediaSessionLegacyStub) this.t, controllerInfo);
    }

    public final void accept(Object obj) {
        MediaSessionStub.setPlaybackParameters((PlaybackParameters) this.t, (PlayerWrapper) obj);
    }

    public final void invoke(Object obj) {
        // This is a separate split: only 0 expects TrackSelectionParameters, and any other value
        // expects MediaMetadata. If both methods are used, t must fit both switches.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.notifyTrackSelectionParametersChanged((TrackSelectionParameters) this.t, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.notifyPlaylistMetadataChanged((MediaMetadata) this.t, (Player.Listener) obj);
                return;
        }
    }
}
