package androidx.media3.session;

import android.support.v4.media.MediaDescriptionCompat;

/**
 * Both constructors fill t, n and u, but with different types. Each method expects the objects
 * from its matching constructor, and crossing them fails at the cast.
 */
public final class j4_2 implements MediaNotification.Provider.Callback, MediaSessionLegacyStub.SessionTask {
    public final Object t;
    public final int n;
    public final Object u;

    public j4_2(MediaNotificationManager mediaNotificationManager, int i, MediaSession mediaSession) {
        this.t = mediaNotificationManager;
        this.n = i;
        this.u = mediaSession;
    }

    public j4_2(MediaSessionLegacyStub mediaSessionLegacyStub, MediaDescriptionCompat mediaDescriptionCompat, int i) {
        this.t = mediaSessionLegacyStub;
        this.u = mediaDescriptionCompat;
        this.n = i;
    }

    public final void onNotificationChanged(MediaNotification mediaNotification) {
        MediaNotificationManager.updateNotification((MediaNotificationManager) this.t, this.n, (MediaSession) this.u, mediaNotification);
    }

    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.addQueueItem((MediaSessionLegacyStub) this.t, (MediaDescriptionCompat) this.u, this.n, controllerInfo);
    }
}
