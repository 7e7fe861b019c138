package androidx.media3.session;

/**
 * The long positionMs is forwarded unchanged on either path, and target must match the interface in
 * use: a controller or a legacy stub.
 */
public final class SeekToTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    public final Object target;
    public final long positionMs;

    public SeekToTask(Object obj, long j) {
        this.target = obj;
        this.positionMs = j;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.sendSeekTo((MediaControllerImplBase) this.target, this.positionMs, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.seekTo((MediaSessionLegacyStub) this.target, this.positionMs, controllerInfo);
    }
}
