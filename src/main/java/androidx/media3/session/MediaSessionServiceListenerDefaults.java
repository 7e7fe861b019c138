/*
 * Supplies an empty default body for a service listener callback limited to API 31.
 */
package androidx.media3.session;

import androidx.annotation.RequiresApi;

public final class MediaSessionServiceListenerDefaults {
    @RequiresApi(31)
    public static void onForegroundServiceStartNotAllowedException(MediaSessionService.Listener listener) {
    }
}
