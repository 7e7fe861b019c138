package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.Timeline;

public final class j3_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final int n;
    public final int t;
    public final Object u;

    /**
     * Argument order differs from the fields: the first int goes to t as data and the last goes to
     * n as the case.
     */
    public j3_2(int i, Object obj, int i2) {
        this.n = i2;
        this.t = i;
        this.u = obj;
    }

    /**
     * This form fixes n at 2, which takes the default Timeline branch in the ControllerCb run.
     */
    public j3_2(Timeline timeline, int i) {
        this.n = 2;
        this.u = timeline;
        this.t = i;
    }

    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.notifySessionActivityChanged(this.t, (PendingIntent) this.u, mediaControllerImplBase);
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.n) {
            case 1:
                MediaSessionImpl.PlayerListener.notifyPlayWhenReadyChanged(this.t, (PlayerWrapper) this.u, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.notifyTimelineChanged((Timeline) this.u, this.t, controllerCb, i);
                return;
        }
    }
}
