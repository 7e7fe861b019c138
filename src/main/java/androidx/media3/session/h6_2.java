package androidx.media3.session;

public final class h6_2 implements MediaSessionStub.SessionTask {
    public final int n;
    public final MediaSessionStub.SessionTask t;

    public h6_2(MediaSessionStub.SessionTask sessionTask, int i) {
        this.n = i;
        this.t = sessionTask;
    }

    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // n of 0 works with any session. Other values cast it to MediaLibrarySessionImpl and fail
        // for a plain session.
        switch (this.n) {
            case 0:
                return MediaSessionStub.sendSessionResultWhenReady(this.t, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.sendLibraryResultWhenReady(this.t, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }
}
