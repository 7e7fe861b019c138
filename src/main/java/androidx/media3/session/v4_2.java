package androidx.media3.session;

import android.os.HandlerThread;

/**
 * With n of 0, t must be a MediaSessionImpl; otherwise t must be a HandlerThread, which is quit.
 */
public final class v4_2 implements Runnable {
    public final int n;
    public final Object t;

    public v4_2(Object obj, int i) {
        this.n = i;
        this.t = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.n;
        Object obj = this.t;
        switch (i) {
            case 0:
                MediaSessionImpl.removeApplicationHandlerCallbacks((MediaSessionImpl) obj);
                return;
            default:
                ((HandlerThread) obj).quit();
                return;
        }
    }
}
