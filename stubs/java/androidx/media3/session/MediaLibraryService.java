/*
 * Stand-in for media3-session's MediaLibraryService (not served in this form): the library session
 * and its callback, whose defaults are the library's, in MediaLibrarySessionCallbackDefaults.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.media3.common.Bundleable;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class MediaLibraryService extends MediaSessionService {

    public static final class LibraryParams implements Bundleable {
        public static LibraryParams fromBundle(Bundle bundle) {
            return MediaUtils.readFields(new LibraryParams(), bundle);
        }
    }

    public static class MediaLibrarySession extends MediaSession {

        public interface Callback extends MediaSession.Callback {
            default ListenableFuture<LibraryResult> onGetLibraryRoot(MediaLibrarySession session, ControllerInfo browser, @Nullable LibraryParams params) {
                return MediaLibrarySessionCallbackDefaults.onGetLibraryRoot(this, session, browser, params);
            }

            default ListenableFuture<LibraryResult> onGetItem(MediaLibrarySession session, ControllerInfo browser, String mediaId) {
                return MediaLibrarySessionCallbackDefaults.onGetItem(this, session, browser, mediaId);
            }

            default ListenableFuture<LibraryResult> onSubscribe(MediaLibrarySession session, ControllerInfo browser, String parentId, @Nullable LibraryParams params) {
                return MediaLibrarySessionCallbackDefaults.onSubscribe(this, session, browser, parentId, params);
            }

            default ListenableFuture<LibraryResult> onSearch(MediaLibrarySession session, ControllerInfo browser, String query, @Nullable LibraryParams params) {
                return MediaLibrarySessionCallbackDefaults.onSearch(this, session, browser, query, params);
            }

            /**
             * This stub leaves onUnsubscribe abstract, so every callback must supply it; in media3
             * it has a default that reports success.
             */
            ListenableFuture<LibraryResult> onUnsubscribe(MediaLibrarySession session, ControllerInfo browser, String parentId);
        }
    }
}
