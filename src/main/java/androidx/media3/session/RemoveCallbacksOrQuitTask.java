package androidx.media3.session;

import android.os.HandlerThread;

/**
 * With kind 0, target must be a MediaSessionImpl; otherwise target must be a HandlerThread, which
 * is quit.
 */
public final class RemoveCallbacksOrQuitTask implements Runnable {
    public final int kind;
    public final Object target;

    public RemoveCallbacksOrQuitTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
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
