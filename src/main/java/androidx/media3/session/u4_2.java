package androidx.media3.session;

/**
 * The expected type of t depends on n: 0 means a MediaSessionImpl, and any other value a
 * MediaController.
 */
public final class u4_2 implements Runnable {
    public final int n;
    public final Object t;

    public u4_2(Object obj, int i) {
        this.n = i;
        this.t = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.n;
        Object obj = this.t;
        switch (i) {
            case 0:
                MediaSessionImpl.markReleased((MediaSessionImpl) obj);
                return;
            default:
                ((MediaController) obj).release();
                return;
        }
    }
}
