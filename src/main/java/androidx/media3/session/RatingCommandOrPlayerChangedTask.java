package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Rating;

/**
 * The two run methods read target and argument differently, and kind affects only the
 * controller-task path.
 */
public final class RatingCommandOrPlayerChangedTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask {
    public final Object target;
    public final int kind;
    public final Object argument;

    public RatingCommandOrPlayerChangedTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * This path ignores kind: target must be a MediaControllerImplBase and argument a Rating.
     */
    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.sendSetRating((MediaControllerImplBase) this.target, (Rating) this.argument, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // 1 expects a SessionCommand and a Bundle; every other kind expects two PlayerWrapper
        // values.
        switch (this.kind) {
            case 1:
                MediaSessionImpl.broadcastCustomCommand((SessionCommand) this.target, (Bundle) this.argument, controllerCb, i);
                return;
            default:
                MediaSessionImpl.notifyPlayerChanged((PlayerWrapper) this.target, (PlayerWrapper) this.argument, controllerCb, i);
                return;
        }
    }
}
