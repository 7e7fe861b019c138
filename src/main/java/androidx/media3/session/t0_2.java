package androidx.media3.session;

/**
 * Binds a MediaControllerImplBase to one of three calls chosen by n.
 */
public final class t0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase t;
    // Selects which call run() dispatches to.
    public final int n;

    public t0_2(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.n = kind;
        this.t = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Kinds 0 and 1 are matched. Any other value selects sendSeekBack.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.sendSeekToNextMediaItem(this.t, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.sendSeekToPreviousMediaItem(this.t, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendSeekBack(this.t, iMediaSession, i);
                return;
        }
    }
}
