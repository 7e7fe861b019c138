package androidx.media3.session;

import androidx.annotation.RequiresApi;

public final class w5_2 {
    /**
     * Callers must be running on API level 31 or higher.
     */
    @RequiresApi(31)
    public static void a(MediaSessionService.Listener listener) {
    }
}
