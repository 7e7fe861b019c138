package androidx.media3.session;

import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

/**
 * Runs one of three static calls chosen by n, passing t and u. The casts are checked only when
 * run() executes, so a t/u pair that doesn't fit its kind fails with ClassCastException on that
 * thread, not in the constructor.
 */
public final class p_2 implements Runnable {
    public final Object u;
    public final Object t;
    // Selects which call run() dispatches to.
    public final int n;

    public p_2(Object holder, Object argument, int kind) {
        this.n = kind;
        this.t = holder;
        this.u = argument;
    }

    @Override
    public final void run() {
        // Only kinds 0 and 1 are matched; any other value, including a typo, falls to the
        // MediaSessionImpl call.
        switch (this.n) {
            case 0:
                MediaControllerHolder.setController((MediaControllerHolder) this.t, (MediaController) this.u);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.setLoadedItems((SettableFuture) this.t, (List) this.u);
                return;
            default:
                MediaSessionImpl.setPlayerWrapper((MediaSessionImpl) this.t, (PlayerWrapper) this.u);
                return;
        }
    }
}
