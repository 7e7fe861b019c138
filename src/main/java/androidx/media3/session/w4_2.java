package androidx.media3.session;

/**
 * With n of 0, t must be a MediaSessionImpl; any other value treats t as a MediaController and
 * releases it.
 */
public final class w4_2 implements Runnable {
    public final int n;
    public final Object t;

    public w4_2(Object obj, int i) {
        this.n = i;
        this.t = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.n;
        Object obj = this.t;
        switch (i) {
            case 0:
                MediaSessionImpl.preparePlayer((MediaSessionImpl) obj);
                return;
            default:
                ((MediaController) obj).release();
                return;
        }
    }
}
