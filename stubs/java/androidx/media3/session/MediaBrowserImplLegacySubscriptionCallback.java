/*
 * Stand-in for media3-session's MediaBrowserImplLegacy subscription callback (anonymous there, named
 * here by its role): tells the browser's listener that a parent's children changed.
 */
package androidx.media3.session;

public class MediaBrowserImplLegacySubscriptionCallback {
    final MediaBrowser browser;

    public MediaBrowserImplLegacySubscriptionCallback(MediaBrowser browser) {
        this.browser = browser;
    }

    /** The legacy service does not say how many children there are. */
    public static void notifyChildrenChanged(MediaBrowserImplLegacySubscriptionCallback callback, String parentId, MediaBrowser.Listener listener) {
        listener.onChildrenChanged(callback.browser, parentId, Integer.MAX_VALUE, null);
    }
}
