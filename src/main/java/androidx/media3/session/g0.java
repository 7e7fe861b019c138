package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Only invoke reads n. Each run overload casts t to its own type, so an instance works only
 * through the method matching what t holds.
 */
public final class g0 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.ControllerPlayerTask, MediaSessionStub.SessionTask {
    public final int n;
    public final Object t;

    public g0(Object obj, int i) {
        this.n = i;
        this.t = obj;
    }

    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.seekBack((MediaSessionLegacyStub) this.t, controllerInfo);
    }

    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.runOnPlayer((Consumer) this.t, playerWrapper, controllerInfo);
    }

    public final void run(IMediaSession iSession, int i) {
        MediaControllerImplBase.SurfaceCallback.sendSurfaceDestroyed((MediaControllerImplBase.SurfaceCallback) this.t, iSession, i);
    }

    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.onAddMediaItem((MediaItem) this.t, mediaSessionImpl, controllerInfo, i);
    }

    public final void invoke(Object obj) {
        // n of 0 expects PlaybackParameters and 2 expects a legacy ControllerInfo. Any other
        // value, including 1, expects a PlaybackException in t.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.notifyPlaybackParametersChanged((PlaybackParameters) this.t, (Player.Listener) obj);
                return;
            case 2:
                MediaControllerImplLegacy.notifyPlaylistMetadataChanged((MediaControllerImplLegacy.ControllerInfo) this.t, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.notifyPlayerErrorChanged((PlaybackException) this.t, (Player.Listener) obj);
                return;
        }
    }
}
