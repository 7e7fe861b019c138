/*
 * Holds one object and a kind, and hands target to a static helper for whichever of four
 * interfaces calls it: session notices to a ControllerCb, a legacy stop, applying playback
 * parameters to a PlayerWrapper, or a Player.Listener event. Only the ControllerCb run and invoke
 * read kind, each with its own split, so the constructor argument must match the path that will
 * use it.
 */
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

public final class PlayerErrorOrStopTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, Consumer {
    /**
     * Example: with kind 2, run expects a PendingIntent while invoke expects MediaMetadata, so no
     * single target works for both paths.
     */
    public final int kind;
    public final Object target;

    public PlayerErrorOrStopTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // 2 expects a PendingIntent and 3 a List in target. Any other value, including 0 and 1,
        // expects a PlaybackException.
        switch (this.kind) {
            case 2:
                MediaSessionImpl.notifySessionActivityChanged((PendingIntent) this.target, controllerCb, i);
                return;
            case 3:
                MediaSessionImpl.sendCustomLayout((List) this.target, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.notifyPlayerError((PlaybackException) this.target, controllerCb, i);
                return;
        }
    }

    /**
     * Ignores kind; target must be a MediaSessionLegacyStub, which is stopped for the given
     * controller.
     */
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.stop((MediaSessionLegacyStub) this.target, controllerInfo);
    }

    /**
     * Ignores kind; target must be PlaybackParameters, and the argument is the PlayerWrapper they
     * are applied to.
     */
    public final void accept(Object obj) {
        MediaSessionStub.setPlaybackParameters((PlaybackParameters) this.target, (PlayerWrapper) obj);
    }

    public final void invoke(Object obj) {
        // This is a separate split: only 0 expects TrackSelectionParameters, and any other value
        // expects MediaMetadata. If both methods are used, target must fit both switches.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.notifyTrackSelectionParametersChanged((TrackSelectionParameters) this.target, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.notifyPlaylistMetadataChanged((MediaMetadata) this.target, (Player.Listener) obj);
                return;
        }
    }
}
