/*
 * Runs one of four static session or browser handlers, chosen by kind, with target and argument as
 * its two arguments. Kind 0 sets the holder's browser, 1 sends an item result, 2 cancels if
 * released, and any other kind adds a connected controller.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class BrowserResultOrConnectTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The int comes last in the parameters but picks the handler; target and argument keep the
     * order of obj and obj2.
     */
    public BrowserResultOrConnectTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    public final void run() {
        // Each case expects different types in target and argument. A wrong pair for the chosen kind
        // fails with ClassCastException only when run, not at construction.
        switch (this.kind) {
            case 0:
                MediaBrowser.Builder.setHolderBrowser((MediaControllerHolder) this.target, (MediaBrowser) this.argument);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.sendItemResult((ListenableFuture) this.target, (MediaBrowserServiceCompat.Result) this.argument);
                return;
            case 2:
                MediaLibrarySessionImpl.cancelIfReleased((MediaLibrarySessionImpl) this.target, (ListenableFuture) this.argument);
                return;
            default:
                MediaSessionStub.addConnectedController((MediaSessionStub) this.target, (IMediaController) this.argument);
                return;
        }
    }
}
