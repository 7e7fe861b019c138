package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class g_2 implements Runnable {
    public final int n;
    public final Object t;
    public final Object u;

    public g_2(Object obj, Object obj2, int i) {
        this.n = i;
        this.t = obj;
        this.u = obj2;
    }

    public final void run() {
        // Each case expects different types in t and u. A wrong pair for the chosen n fails with
        // ClassCastException only when run, not at construction.
        switch (this.n) {
            case 0:
                MediaBrowser.Builder.setHolderBrowser((MediaControllerHolder) this.t, (MediaBrowser) this.u);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.sendItemResult((ListenableFuture) this.t, (MediaBrowserServiceCompat.Result) this.u);
                return;
            case 2:
                MediaLibrarySessionImpl.cancelIfReleased((MediaLibrarySessionImpl) this.t, (ListenableFuture) this.u);
                return;
            default:
                MediaSessionStub.addConnectedController((MediaSessionStub) this.t, (IMediaController) this.u);
                return;
        }
    }
}
