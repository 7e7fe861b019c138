package androidx.media3.session;

import java.util.concurrent.Executor;

public final class LibrarySessionExecutor implements Executor {
    public final int kind;
    public final MediaLibrarySessionImpl session;

    public LibrarySessionExecutor(MediaLibrarySessionImpl mediaLibrarySessionImpl, int i) {
        this.kind = i;
        this.session = mediaLibrarySessionImpl;
    }

    public final void execute(Runnable runnable) {
        // Kind 0 hands the runnable to runOnApplicationThread, and any other value to runNow, both
        // on the same library session.
        switch (this.kind) {
            case 0:
                MediaLibrarySessionImpl.runOnApplicationThread(this.session, runnable);
                return;
            default:
                MediaLibrarySessionImpl.runNow(this.session, runnable);
                return;
        }
    }
}
