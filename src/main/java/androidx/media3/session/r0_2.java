package androidx.media3.session;

/**
 * Binds a MediaControllerImplBase to one of two calls chosen by n.
 */
public final class r0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase t;
    // Selects which call run() dispatches to.
    public final int n;

    public r0_2(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.n = kind;
        this.t = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Kind 0 selects sendPlay. Every other value, not just 1, selects sendPause.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.sendPlay(this.t, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendPause(this.t, iMediaSession, i);
                return;
        }
    }
}
