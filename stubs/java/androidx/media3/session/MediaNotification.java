/* Stand-in for media3-session's MediaNotification (not served in this form): a session's notification. */
package androidx.media3.session;

public final class MediaNotification {

    public interface Provider {
        interface Callback {
            void onNotificationChanged(MediaNotification notification);
        }
    }
}
