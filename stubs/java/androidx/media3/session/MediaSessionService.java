/* Stand-in for media3-session's MediaSessionService (not served in this form): the service that hosts sessions. */
package androidx.media3.session;

import android.app.Service;

public abstract class MediaSessionService extends Service {

    /** Stops the service once it has nothing left to host. */
    public static void stopHosting(MediaSessionService service) {
        service.stopSelf();
    }

    public interface Listener {
    }
}
