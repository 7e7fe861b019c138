package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class h4_2 implements Executor {
    public final int n;
    public final Object t;

    public h4_2(Object obj, int i) {
        this.n = i;
        this.t = obj;
    }

    public final void execute(Runnable runnable) {
        // n of 0 routes through the library session. Any other value posts directly to t as a
        // Handler.
        switch (this.n) {
            case 0:
                MediaLibrarySessionImpl.postToApplicationThread((MediaLibrarySessionImpl) this.t, runnable);
                return;
            default:
                ((Handler) this.t).post(runnable);
                return;
        }
    }
}
