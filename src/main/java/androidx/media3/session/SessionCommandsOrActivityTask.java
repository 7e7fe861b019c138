package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * The constructor takes kind last but stores it first. Only accept reads kind; the other three
 * methods always apply the same casts to target and argument.
 */
public final class SessionCommandsOrActivityTask implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, Consumer, MediaSessionStub.SessionTask {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SessionCommandsOrActivityTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    public final void accept(Object obj) {
        // Values 2 and 3 need target as a MediaControllerImplBase, and all other values need a
        // MediaControllerImplLegacy. The objects passed in must match kind or the cast fails.
        switch (this.kind) {
            case 2:
                MediaControllerImplBase.notifyAvailableSessionCommandsChanged((MediaControllerImplBase) this.target, (SessionCommands) this.argument, (MediaController.Listener) obj);
                return;
            case 3:
                MediaControllerImplBase.notifySessionActivityChanged((MediaControllerImplBase) this.target, (PendingIntent) this.argument, (MediaController.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.notifySetCustomLayout((MediaControllerImplLegacy) this.target, (MediaControllerImplLegacy.ControllerInfo) this.argument, (MediaController.Listener) obj);
                return;
        }
    }

    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.handleMediaItemsWithStartPositionWhenReady((MediaSessionStub.SessionTask) this.target, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.argument, mediaSessionImpl, controllerInfo, i);
    }

    public final void run(IMediaSession iSession, int i) {
        MediaControllerImplBase.sendSetPlaybackParameters((MediaControllerImplBase) this.target, (PlaybackParameters) this.argument, iSession, i);
    }

    public final void invoke(Object obj) {
        MediaControllerImplBase.notifyMediaItemTransition((MediaItem) this.target, (PlayerInfo) this.argument, (Player.Listener) obj);
    }
}
