package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;

/**
 * One stored object backs four task interfaces, and each casts target to its own type. Only the
 * interface that matches target's actual type can be used.
 */
public final class SetItemOrParametersTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    public final Object target;

    public SetItemOrParametersTask(Object obj) {
        this.target = obj;
    }

    /**
     * Returns the static call's result, and target must be a MediaItem here.
     */
    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.onSetMediaItem((MediaItem) this.target, mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.sendClearVideoSurfaceHolder((MediaControllerImplBase) this.target, iMediaSession, i);
    }

    /**
     * target must be a MediaSessionLegacyStub for this path.
     */
    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.seekToPreviousMediaItem((MediaSessionLegacyStub) this.target, controllerInfo);
    }

    /**
     * target must be a PlaybackParameters for this path.
     */
    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.notifyPlaybackParametersChanged((PlaybackParameters) this.target, controllerCb, i);
    }
}
