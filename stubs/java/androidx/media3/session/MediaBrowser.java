/* Stand-in for media3-session's MediaBrowser (not served in this form): a controller that also browses a library. */
package androidx.media3.session;

import androidx.annotation.Nullable;
import androidx.media3.common.util.Consumer;

public class MediaBrowser extends MediaController {

    public MediaBrowser(Listener listener) {
        super(listener);
    }

    public static void notifyBrowserListener(Consumer<Listener> listenerConsumer, Listener listener) {
        listenerConsumer.accept(listener);
    }

    public interface Listener extends MediaController.Listener {
        void onChildrenChanged(MediaBrowser browser, String parentId, int itemCount, @Nullable MediaLibraryService.LibraryParams params);
    }

    public static final class Builder {
        private Builder() {
        }

        /** Hands the built browser to the holder that waits for it. */
        public static void setHolderBrowser(MediaControllerHolder<MediaBrowser> holder, MediaBrowser browser) {
            MediaControllerHolder.setController(holder, browser);
        }
    }
}
