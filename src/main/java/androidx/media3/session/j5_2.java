package androidx.media3.session;

public final class j5_2 implements MediaSessionLegacyStub.SessionTask {
    public final int n;
    public final MediaSessionLegacyStub t;

    public j5_2(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.n = i;
        this.t = mediaSessionLegacyStub;
    }

    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // n of 0 calls pause and any other value calls prepare, both with the same stub and controller.
        switch (this.n) {
            case 0:
                MediaSessionLegacyStub.pause(this.t, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.prepare(this.t, controllerInfo);
                return;
        }
    }
}
