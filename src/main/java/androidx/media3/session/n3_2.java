package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

/** A {@link Runnable} that forwards two {@link Object}s to the handler selected by an index. */
public final class n3_2 implements Runnable {
  public final int n;
  public final Object t;
  public final Object u;

  public n3_2(Object first, Object second, int variant) {
    this.n = variant;
    this.t = first;
    this.u = second;
  }

  @Override
  public void run() {
    switch (n) {
      case 0:
        MediaControllerStub.runControllerTask((MediaControllerImplBase) t,
            (MediaControllerStub.ControllerTask) u);
        break;
      case 1:
        MediaLibraryServiceLegacyStub.sendChildrenResult((ListenableFuture) t,
            (MediaBrowserServiceCompat.Result) u);
        break;
      case 2:
        MediaSessionLegacyStub.runSessionTask((MediaSessionLegacyStub.SessionTask) t,
            (MediaSession.ControllerInfo) u);
        break;
      default:
        MediaBrowser.notifyBrowserListener((Consumer) t,
            (MediaBrowser.Listener) u);
        break;
    }
  }
}
