package androidx.media3.session;

import androidx.media3.common.Timeline;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** A {@link Runnable} that forwards a counter, two lists and a third value to one of two handlers. */
public final class p3_2 implements Runnable {
  public final int n;
  public final Object v;
  public final AtomicInteger t;
  public final List w;
  public final List u;
  public final Object x;

  public p3_2(MediaLibraryServiceLegacyStub stub,
         AtomicInteger aint,
         ImmutableList items,
         List controllers,
         SettableFuture infos) {
    n = 0;
    this.v = stub;
    this.t = aint;
    this.w = items;
    this.u = controllers;
    this.x = infos;
  }

  public p3_2(MediaSessionLegacyStub.ControllerLegacyCbForBroadcast cb,
                           AtomicInteger aint,
                           List items,
                           List controllers,
                           Timeline timeline) {
    n = 1;
    this.v = cb;
    this.t = aint;
    this.u = items;
    this.w = controllers;
    this.x = timeline;
  }

  @Override
  public void run() {
    switch (n) {
      case 0:
        MediaLibraryServiceLegacyStub.handleItemLoaded((MediaLibraryServiceLegacyStub) v,
            t,
            (ImmutableList) w,
            u,
            (SettableFuture) x);
        break;
      default:
        MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.handleMediaItemLoaded(
            (MediaSessionLegacyStub.ControllerLegacyCbForBroadcast) v,
            t,
            u,
            w,
            (Timeline) x);
        break;
    }
  }
}
