package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    public final void execute(Runnable runnable) {
        // Every value of kind posts to the handler, so kind has no effect on execution.
        switch (this.kind) {
            default:
                this.handler.post(runnable);
                return;
        }
    }
}
