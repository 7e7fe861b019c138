package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;

/**
 * One stored object backs four task interfaces, and each casts n to its own type. Only the
 * interface that matches n's actual type can be used.
 */
public final class x1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    public final Object n;

    public x1_2(Object obj) {
        this.n = obj;
    }

    /**
     * Returns the static call's result, and n must be a MediaItem here.
     */
    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.onSetMediaItem((MediaItem) this.n, mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.sendClearVideoSurfaceHolder((MediaControllerImplBase) this.n, iMediaSession, i);
    }

    /**
     * n must be a MediaSessionLegacyStub for this path.
     */
    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.seekToPreviousMediaItem((MediaSessionLegacyStub) this.n, controllerInfo);
    }

    /**
     * n must be a PlaybackParameters for this path.
     */
    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.notifyPlaybackParametersChanged((PlaybackParameters) this.n, controllerCb, i);
    }
}
