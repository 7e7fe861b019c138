package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Rating;

/**
 * The two run methods read t and u differently, and n affects only the controller-task path.
 */
public final class w1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask {
    public final Object t;
    public final int n;
    public final Object u;

    public w1_2(Object obj, Object obj2, int i) {
        this.n = i;
        this.t = obj;
        this.u = obj2;
    }

    /**
     * This path ignores n: t must be a MediaControllerImplBase and u a Rating.
     */
    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.sendSetRating((MediaControllerImplBase) this.t, (Rating) this.u, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // 1 expects a SessionCommand and a Bundle; every other n expects two PlayerWrapper values.
        switch (this.n) {
            case 1:
                MediaSessionImpl.broadcastCustomCommand((SessionCommand) this.t, (Bundle) this.u, controllerCb, i);
                return;
            default:
                MediaSessionImpl.notifyPlayerChanged((PlayerWrapper) this.t, (PlayerWrapper) this.u, controllerCb, i);
                return;
        }
    }
}
