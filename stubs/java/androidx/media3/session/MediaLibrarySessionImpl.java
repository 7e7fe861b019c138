/* Stand-in for media3-session's MediaLibrarySessionImpl (not served in this form): a session that serves a library. */
package androidx.media3.session;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;

public class MediaLibrarySessionImpl extends MediaSessionImpl {

    public MediaLibrarySessionImpl(MediaLibraryService.MediaLibrarySession instance, MediaLibraryService.MediaLibrarySession.Callback callback, PlayerWrapper playerWrapper, Handler applicationHandler) {
        super(instance, callback, playerWrapper, applicationHandler);
    }

    MediaLibraryService.MediaLibrarySession libraryInstance() {
        return (MediaLibraryService.MediaLibrarySession) instance;
    }

    MediaLibraryService.MediaLibrarySession.Callback libraryCallback() {
        return (MediaLibraryService.MediaLibrarySession.Callback) callback;
    }

    /** Runs the runnable on the application thread, later. */
    public static void postToApplicationThread(MediaLibrarySessionImpl session, Runnable runnable) {
        session.applicationHandler.post(runnable);
    }

    /** Runs the runnable now when on the application thread, else posts it there. */
    public static void runOnApplicationThread(MediaLibrarySessionImpl session, Runnable runnable) {
        if (Looper.myLooper() == session.applicationHandler.getLooper()) {
            runnable.run();
        } else {
            session.applicationHandler.post(runnable);
        }
    }

    /** Runs the runnable at once, on the calling thread. */
    public static void runNow(MediaLibrarySessionImpl session, Runnable runnable) {
        runnable.run();
    }

    /** A library call still pending when the session is released is cancelled. */
    public static void cancelIfReleased(MediaLibrarySessionImpl session, ListenableFuture<?> future) {
        if (session.released) {
            future.cancel(false);
        }
    }
}
