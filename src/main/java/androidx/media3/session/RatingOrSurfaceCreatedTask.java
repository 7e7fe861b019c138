/*
 * Wraps one target object and an int selector so that a single instance can stand in for a
 * listener event, a consumer, an async future transform, or a session or controller task. Each
 * callback forwards the arguments it receives to one static handler, together with target cast to
 * the type that handler needs. Where the interface has a return value, the callback returns that
 * handler's value.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Only run(IMediaSession, int) reads kind. Every other method casts target to a fixed type, so an
 * instance can be used only through the interfaces whose cast its target satisfies.
 */
public final class RatingOrSurfaceCreatedTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, AsyncFunction, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, Consumer {
    public final Object target;
    // Selects which call run(IMediaSession, int) dispatches to.
    public final int kind;

    public RatingOrSurfaceCreatedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object listener) {
        // The listener passed in must be a MediaController.Listener, and target must be a
        // MediaController.
        MediaController.notifyDisconnected((MediaController) this.target, (MediaController.Listener) listener);
    }

    @Override
    public final ListenableFuture apply(Object result) {
        // Returns the future that getChildrenValue builds; a result that is not a LibraryResult
        // throws ClassCastException before that call.
        return MediaLibraryServiceLegacyStub.getChildrenValue((MediaLibraryServiceLegacyStub) this.target, (LibraryResult) result);
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.notifyShuffleModeEnabledChanged((MediaControllerImplLegacy.ControllerInfo) this.target, (Player.Listener) listener);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.onSetRating((Rating) this.target, mediaSessionImpl, controllerInfo, i);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Only 0 selects clearing the surface; every other value, negative ones included, treats
        // target as a SurfaceCallback.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.sendClearVideoSurface((MediaControllerImplBase) this.target, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.SurfaceCallback.sendSurfaceCreated((MediaControllerImplBase.SurfaceCallback) this.target, iMediaSession, i);
                return;
        }
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // target must be a MediaMetadata on this path.
        MediaSessionImpl.PlayerListener.notifyMediaMetadataChanged((MediaMetadata) this.target, controllerCb, i);
    }
}
