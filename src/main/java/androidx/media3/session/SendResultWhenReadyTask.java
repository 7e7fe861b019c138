package androidx.media3.session;

public final class SendResultWhenReadyTask implements MediaSessionStub.SessionTask {
    public final int kind;
    public final MediaSessionStub.SessionTask task;

    public SendResultWhenReadyTask(MediaSessionStub.SessionTask sessionTask, int i) {
        this.kind = i;
        this.task = sessionTask;
    }

    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Kind 0 works with any session. Other values cast it to MediaLibrarySessionImpl and fail
        // for a plain session.
        switch (this.kind) {
            case 0:
                return MediaSessionStub.sendSessionResultWhenReady(this.task, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.sendLibraryResultWhenReady(this.task, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }
}
