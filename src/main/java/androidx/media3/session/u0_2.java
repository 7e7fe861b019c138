package androidx.media3.session;

/**
 * Binds a MediaControllerImplBase to one of three calls chosen by n.
 */
public final class u0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase t;
    // Selects which call run() dispatches to.
    public final int n;

    public u0_2(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.n = kind;
        this.t = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.n;
        // Kinds 0 and 1 are matched. Any other value selects sendFlushCommandQueue.
        switch (kind) {
            case 0:
                MediaControllerImplBase.sendSeekForward(this.t, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.sendRelease(this.t, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendFlushCommandQueue(this.t, iMediaSession, i);
                return;
        }
    }
}
