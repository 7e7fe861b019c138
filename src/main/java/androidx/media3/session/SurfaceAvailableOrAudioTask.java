package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * There is no kind field. Each interface method casts target to a different type, so the type of
 * the target alone decides which method may be called.
 */
public final class SurfaceAvailableOrAudioTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionLegacyStub.SessionTask {
    public final Object target;

    public SurfaceAvailableOrAudioTask(Object target) {
        this.target = target;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.SurfaceCallback.sendSurfaceTextureAvailable((MediaControllerImplBase.SurfaceCallback) this.target, iMediaSession, i);
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.notifyAudioAttributesChanged((MediaControllerImplLegacy.ControllerInfo) this.target, (Player.Listener) listener);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.seekToNextMediaItem((MediaSessionLegacyStub) this.target, controllerInfo);
    }
}
