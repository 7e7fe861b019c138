package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * The constructor takes n last but stores it first. Only accept reads n; the other three methods
 * always apply the same casts to t and u.
 */
public final class f0_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, Consumer, MediaSessionStub.SessionTask {
    public final int n;
    public final Object t;
    public final Object u;

    public f0_2(Object obj, Object obj2, int i) {
        this.n = i;
        this.t = obj;
        this.u = obj2;
    }

    public final void accept(Object obj) {
        // Values 2 and 3 need t as a MediaControllerImplBase, and all other values need a
        // MediaControllerImplLegacy. The objects passed in must match n or the cast fails.
        switch (this.n) {
            case 2:
                MediaControllerImplBase.notifyAvailableSessionCommandsChanged((MediaControllerImplBase) this.t, (SessionCommands) this.u, (MediaController.Listener) obj);
                return;
            case 3:
                MediaControllerImplBase.notifySessionActivityChanged((MediaControllerImplBase) this.t, (PendingIntent) this.u, (MediaController.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.notifySetCustomLayout((MediaControllerImplLegacy) this.t, (MediaControllerImplLegacy.ControllerInfo) this.u, (MediaController.Listener) obj);
                return;
        }
    }

    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.handleMediaItemsWithStartPositionWhenReady((MediaSessionStub.SessionTask) this.t, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.u, mediaSessionImpl, controllerInfo, i);
    }

    public final void run(IMediaSession iSession, int i) {
        MediaControllerImplBase.sendSetPlaybackParameters((MediaControllerImplBase) this.t, (PlaybackParameters) this.u, iSession, i);
    }

    public final void invoke(Object obj) {
        MediaControllerImplBase.notifyMediaItemTransition((MediaItem) this.t, (PlayerInfo) this.u, (Player.Listener) obj);
    }
}
