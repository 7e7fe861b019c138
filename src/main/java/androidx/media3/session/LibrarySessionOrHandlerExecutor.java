package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class LibrarySessionOrHandlerExecutor implements Executor {
    public final int kind;
    public final Object target;

    public LibrarySessionOrHandlerExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void execute(Runnable runnable) {
        // Kind 0 routes through the library session. Any other value posts directly to target as a
        // Handler.
        switch (this.kind) {
            case 0:
                MediaLibrarySessionImpl.postToApplicationThread((MediaLibrarySessionImpl) this.target, runnable);
                return;
            default:
                ((Handler) this.target).post(runnable);
                return;
        }
    }
}
