package androidx.media3.session;

import java.util.List;

/**
 * Each run method casts t to a different type, so an instance works only through the interface
 * that matches what t holds. A mismatch throws ClassCastException.
 */
public final class u1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaSessionStub.ControllerPlayerTask {
    public final int n;
    public final Object t;

    public u1_2(Object obj, int i) {
        this.t = obj;
        this.n = i;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.sendSetRepeatMode((MediaControllerImplBase) this.t, this.n, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.notifySetCustomLayout(this.n, (List) this.t, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.removeMediaItem((MediaSessionStub) this.t, this.n, playerWrapper, controllerInfo);
    }

    /**
     * This constructor stores the same fields as the other, with the arguments in the opposite
     * order. t must be a List for the controller-task run.
     */
    public u1_2(int i, List list) {
        this.n = i;
        this.t = list;
    }
}
