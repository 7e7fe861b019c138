/*
 * Stand-in for media3-session's MediaLibraryServiceLegacyStub (not served in this form): hands a
 * library session's results to legacy (MediaBrowserCompat) browsers.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaLibraryServiceLegacyStub {

    /** An item result's value. */
    public static ListenableFuture<Object> getItemValue(MediaLibraryServiceLegacyStub stub, LibraryResult result) {
        return Futures.immediateFuture(result.value);
    }

    /** A children result's value, no children when it has none. */
    public static ListenableFuture<Object> getChildrenValue(MediaLibraryServiceLegacyStub stub, LibraryResult result) {
        return Futures.immediateFuture(result.value == null ? ImmutableList.of() : result.value);
    }

    public static <T> void setLoadedItems(SettableFuture<List<T>> future, List<T> mediaItems) {
        future.set(mediaItems);
    }

    /** Completes the future with the loaded items once every item has been loaded. */
    public static <T> void handleItemLoaded(MediaLibraryServiceLegacyStub stub, AtomicInteger loadedCount, ImmutableList<?> mediaItems, List<T> loadedItems, SettableFuture<List<T>> future) {
        if (loadedCount.incrementAndGet() == mediaItems.size()) {
            future.set(loadedItems);
        }
    }

    /** Sends the item to the legacy browser. */
    public static <T> void sendItemResult(ListenableFuture<T> future, MediaBrowserServiceCompat.Result<T> result) {
        result.sendResult(Futures.getUnchecked(future));
    }

    /** Sends the children to the legacy browser. */
    public static <T> void sendChildrenResult(ListenableFuture<T> future, MediaBrowserServiceCompat.Result<T> result) {
        result.sendResult(Futures.getUnchecked(future));
    }
}
