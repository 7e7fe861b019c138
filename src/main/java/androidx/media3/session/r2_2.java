package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * There is no kind field. Each interface method casts n to a different type, so the type of the
 * target alone decides which method may be called.
 */
public final class r2_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionLegacyStub.SessionTask {
    public final Object n;

    public r2_2(Object target) {
        this.n = target;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.SurfaceCallback.sendSurfaceTextureAvailable((MediaControllerImplBase.SurfaceCallback) this.n, iMediaSession, i);
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.notifyAudioAttributesChanged((MediaControllerImplLegacy.ControllerInfo) this.n, (Player.Listener) listener);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.seekToNextMediaItem((MediaSessionLegacyStub) this.n, controllerInfo);
    }
}
