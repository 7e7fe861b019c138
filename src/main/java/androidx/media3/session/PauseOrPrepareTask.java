package androidx.media3.session;

public final class PauseOrPrepareTask implements MediaSessionLegacyStub.SessionTask {
    public final int kind;
    public final MediaSessionLegacyStub stub;

    public PauseOrPrepareTask(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.kind = i;
        this.stub = mediaSessionLegacyStub;
    }

    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Kind 0 calls pause and any other value calls prepare, both with the same stub and
        // controller.
        switch (this.kind) {
            case 0:
                MediaSessionLegacyStub.pause(this.stub, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.prepare(this.stub, controllerInfo);
                return;
        }
    }
}
