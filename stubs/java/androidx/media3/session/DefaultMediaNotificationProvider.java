/* Stand-in for media3-session's DefaultMediaNotificationProvider (not served in this form): the default notification id. */
package androidx.media3.session;

public class DefaultMediaNotificationProvider {
    public static final int DEFAULT_NOTIFICATION_ID = 1001;

    public interface NotificationIdProvider {
        int getNotificationId(MediaSession mediaSession);
    }

    public static int getDefaultNotificationId(MediaSession mediaSession) {
        return DEFAULT_NOTIFICATION_ID;
    }

    public static final class Builder {
        /**
         * Not constructible here; media3's Builder is public, made from a Context.
         */
        private Builder() {
        }

        public static int getDefaultNotificationId(MediaSession mediaSession) {
            return DEFAULT_NOTIFICATION_ID;
        }
    }
}
