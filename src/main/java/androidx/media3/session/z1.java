package androidx.media3.session;

/**
 * The long n is forwarded unchanged on either path, and t must match the interface in use: a
 * controller or a legacy stub.
 */
public final class z1 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    public final Object t;
    public final long n;

    public z1(Object obj, long j) {
        this.t = obj;
        this.n = j;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.sendSeekTo((MediaControllerImplBase) this.t, this.n, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.seekTo((MediaSessionLegacyStub) this.t, this.n, controllerInfo);
    }
}
