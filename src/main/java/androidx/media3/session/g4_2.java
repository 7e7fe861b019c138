package androidx.media3.session;

import java.util.concurrent.Executor;

public final class g4_2 implements Executor {
    public final int n;
    public final MediaLibrarySessionImpl t;

    public g4_2(MediaLibrarySessionImpl mediaLibrarySessionImpl, int i) {
        this.n = i;
        this.t = mediaLibrarySessionImpl;
    }

    public final void execute(Runnable runnable) {
        // n of 0 hands the runnable to runOnApplicationThread, and any other value to runNow, both on the same library
        // session.
        switch (this.n) {
            case 0:
                MediaLibrarySessionImpl.runOnApplicationThread(this.t, runnable);
                return;
            default:
                MediaLibrarySessionImpl.runNow(this.t, runnable);
                return;
        }
    }
}
