/*
 * Stand-in for media3-session's MediaBrowserImplLegacy subscription callback (anonymous there, named
 * here as its callers name it): tells the browser's listener that a parent's children changed.
 */
package androidx.media3.session;

public class MediaBrowserImplLegacy$2 {
    final MediaBrowser browser;

    public MediaBrowserImplLegacy$2(MediaBrowser browser) {
        this.browser = browser;
    }

    /** The legacy service does not say how many children there are. */
    public static void notifyChildrenChanged(MediaBrowserImplLegacy$2 callback, String parentId, MediaBrowser.Listener listener) {
        listener.onChildrenChanged(callback.browser, parentId, Integer.MAX_VALUE, null);
    }
}
