package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.Timeline;

public final class TimelineOrPlayWhenReadyTask implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * Argument order differs from the fields: the first int goes to value as data and the last goes
     * to kind as the case.
     */
    public TimelineOrPlayWhenReadyTask(int i, Object obj, int i2) {
        this.kind = i2;
        this.value = i;
        this.target = obj;
    }

    /**
     * This form fixes kind at 2, which takes the default Timeline branch in the ControllerCb run.
     */
    public TimelineOrPlayWhenReadyTask(Timeline timeline, int i) {
        this.kind = 2;
        this.target = timeline;
        this.value = i;
    }

    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.notifySessionActivityChanged(this.value, (PendingIntent) this.target, mediaControllerImplBase);
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.kind) {
            case 1:
                MediaSessionImpl.PlayerListener.notifyPlayWhenReadyChanged(this.value, (PlayerWrapper) this.target, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.notifyTimelineChanged((Timeline) this.target, this.value, controllerCb, i);
                return;
        }
    }
}
