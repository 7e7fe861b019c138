package androidx.media3.session;

public final class f2_2 implements Runnable {
    public final int n;
    public final Object t;

    public f2_2(Object obj, int i) {
        this.n = i;
        this.t = obj;
    }

    public final void run() {
        // 0 and 1 each expect their own type in t. Every other value expects a
        // SequencedFutureManager and releases it.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.releaseController((MediaControllerImplBase) this.t);
                return;
            case 1:
                MediaSessionImpl.stopPlayer((MediaSessionImpl) this.t);
                return;
            default:
                ((SequencedFutureManager) this.t).release();
                return;
        }
    }
}
