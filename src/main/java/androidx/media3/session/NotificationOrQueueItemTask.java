package androidx.media3.session;

import android.support.v4.media.MediaDescriptionCompat;

/**
 * Both constructors fill target, value and argument, but with different types. Each method expects
 * the objects from its matching constructor, and crossing them fails at the cast.
 */
public final class NotificationOrQueueItemTask implements MediaNotification.Provider.Callback, MediaSessionLegacyStub.SessionTask {
    public final Object target;
    public final int value;
    public final Object argument;

    public NotificationOrQueueItemTask(MediaNotificationManager mediaNotificationManager, int i, MediaSession mediaSession) {
        this.target = mediaNotificationManager;
        this.value = i;
        this.argument = mediaSession;
    }

    public NotificationOrQueueItemTask(MediaSessionLegacyStub mediaSessionLegacyStub, MediaDescriptionCompat mediaDescriptionCompat, int i) {
        this.target = mediaSessionLegacyStub;
        this.argument = mediaDescriptionCompat;
        this.value = i;
    }

    public final void onNotificationChanged(MediaNotification mediaNotification) {
        MediaNotificationManager.updateNotification((MediaNotificationManager) this.target, this.value, (MediaSession) this.argument, mediaNotification);
    }

    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.addQueueItem((MediaSessionLegacyStub) this.target, (MediaDescriptionCompat) this.argument, this.value, controllerInfo);
    }
}
