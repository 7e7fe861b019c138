/*
 * Each constructor fixes kind, so the constructor called picks the handler that run uses: a legacy
 * library stub's item-loaded handler or a broadcast callback's media-item handler. The counter,
 * lists and value are passed through unchanged, so tasks built with one AtomicInteger share it.
 */
package androidx.media3.session;

import androidx.media3.common.Timeline;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** A {@link Runnable} that forwards a counter, two lists and a third value to one of two handlers. */
public final class ItemLoadedTask implements Runnable {
  public final int kind;
  public final Object target;
  public final AtomicInteger loadedCount;
  public final List otherList;
  public final List list;
  public final Object value;

  public ItemLoadedTask(MediaLibraryServiceLegacyStub stub,
         AtomicInteger aint,
         ImmutableList items,
         List controllers,
         SettableFuture infos) {
    kind = 0;
    this.target = stub;
    this.loadedCount = aint;
    // The lists are stored swapped between the two constructors. Here items go to otherList and
    // controllers to list; in the second constructor items go to list and controllers to
    // otherList.
    this.otherList = items;
    this.list = controllers;
    this.value = infos;
  }

  public ItemLoadedTask(MediaSessionLegacyStub.ControllerLegacyCbForBroadcast cb,
                           AtomicInteger aint,
                           List items,
                           List controllers,
                           Timeline timeline) {
    kind = 1;
    this.target = cb;
    this.loadedCount = aint;
    this.list = items;
    this.otherList = controllers;
    this.value = timeline;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        // Because of that swap, both handlers receive items before controllers. For example, kind
        // 0 passes otherList (items) and then list (controllers).
        MediaLibraryServiceLegacyStub.handleItemLoaded((MediaLibraryServiceLegacyStub) target,
            loadedCount,
            (ImmutableList) otherList,
            list,
            (SettableFuture) value);
        break;
      default:
        MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.handleMediaItemLoaded(
            (MediaSessionLegacyStub.ControllerLegacyCbForBroadcast) target,
            loadedCount,
            list,
            otherList,
            (Timeline) value);
        break;
    }
  }
}
