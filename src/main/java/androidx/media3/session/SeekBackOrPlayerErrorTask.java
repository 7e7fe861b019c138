/*
 * Holds one untyped target and an int kind, and exposes five task interfaces. Each of them casts
 * target to a different type before forwarding it to a single static call. The four run overloads
 * differ only by parameter list, so the interface the caller uses decides which cast applies. An
 * instance built with a MediaItem, for example, works through the three-argument run and throws
 * ClassCastException through the others.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Only invoke reads kind. Each run overload casts target to its own type, so an instance works only
 * through the method matching what target holds.
 */
public final class SeekBackOrPlayerErrorTask implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.ControllerPlayerTask, MediaSessionStub.SessionTask {
    public final int kind;
    public final Object target;

    public SeekBackOrPlayerErrorTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // target must be a MediaSessionLegacyStub here, and the controller is forwarded unchanged.
        MediaSessionLegacyStub.seekBack((MediaSessionLegacyStub) this.target, controllerInfo);
    }

    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        // target must be a Consumer, which runOnPlayer receives together with the player and the
        // controller.
        MediaSessionStub.runOnPlayer((Consumer) this.target, playerWrapper, controllerInfo);
    }

    public final void run(IMediaSession iSession, int i) {
        // target must be a SurfaceCallback, and iSession and the sequence number i are passed
        // through untouched.
        MediaControllerImplBase.SurfaceCallback.sendSurfaceDestroyed((MediaControllerImplBase.SurfaceCallback) this.target, iSession, i);
    }

    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Returns whatever onAddMediaItem returns, with target as the single MediaItem.
        return MediaSessionStub.onAddMediaItem((MediaItem) this.target, mediaSessionImpl, controllerInfo, i);
    }

    public final void invoke(Object obj) {
        // Kind 0 expects PlaybackParameters and 2 expects a legacy ControllerInfo. Any other
        // value, including 1, expects a PlaybackException in target.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.notifyPlaybackParametersChanged((PlaybackParameters) this.target, (Player.Listener) obj);
                return;
            case 2:
                MediaControllerImplLegacy.notifyPlaylistMetadataChanged((MediaControllerImplLegacy.ControllerInfo) this.target, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.notifyPlayerErrorChanged((PlaybackException) this.target, (Player.Listener) obj);
                return;
        }
    }
}
