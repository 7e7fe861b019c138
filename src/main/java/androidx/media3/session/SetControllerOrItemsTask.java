package androidx.media3.session;

import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

/**
 * Runs one of three static calls chosen by kind, passing target and argument. The casts are checked
 * only when run() executes, so a target/argument pair that doesn't fit its kind fails with
 * ClassCastException on that thread, not in the constructor.
 */
public final class SetControllerOrItemsTask implements Runnable {
    public final Object argument;
    public final Object target;
    // Selects which call run() dispatches to.
    public final int kind;

    public SetControllerOrItemsTask(Object holder, Object argument, int kind) {
        this.kind = kind;
        this.target = holder;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only kinds 0 and 1 are matched; any other value, including a typo, falls to the
        // MediaSessionImpl call.
        switch (this.kind) {
            case 0:
                MediaControllerHolder.setController((MediaControllerHolder) this.target, (MediaController) this.argument);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.setLoadedItems((SettableFuture) this.target, (List) this.argument);
                return;
            default:
                MediaSessionImpl.setPlayerWrapper((MediaSessionImpl) this.target, (PlayerWrapper) this.argument);
                return;
        }
    }
}
