/* Stand-in for media3-session's MediaNotificationManager (not served in this form): the notification each session shows. */
package androidx.media3.session;

import java.util.HashMap;
import java.util.Map;

public class MediaNotificationManager {
    final Map<MediaSession, MediaNotification> notifications = new HashMap<>();

    public static void updateNotification(MediaNotificationManager manager, int notificationId, MediaSession session, MediaNotification notification) {
        manager.notifications.put(session, notification);
    }
}
