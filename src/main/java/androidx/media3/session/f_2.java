package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class f_2 implements Executor {
    public final int n;
    public final Handler t;

    public f_2(Handler handler, int i) {
        this.n = i;
        this.t = handler;
    }

    public final void execute(Runnable runnable) {
        // Every value of n posts to the handler, so n has no effect on execution.
        switch (this.n) {
            default:
                this.t.post(runnable);
                return;
        }
    }
}
