/*
 * Defers one of four static calls behind a Runnable. The constructor stores two untyped objects,
 * and run() casts them according to kind. Kinds 0, 1 and 2 each pick one handler, and every other
 * value goes to the browser-listener call. The objects must fit the kind, or the cast fails on
 * whichever thread runs the task, not at construction.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

/** A {@link Runnable} that forwards two {@link Object}s to the handler selected by an index. */
public final class RunTaskOrSendChildrenTask implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public RunTaskOrSendChildrenTask(Object first, Object second, int variant) {
    this.kind = variant;
    this.target = first;
    this.argument = second;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        MediaControllerStub.runControllerTask((MediaControllerImplBase) target,
            (MediaControllerStub.ControllerTask) argument);
        break;
      case 1:
        MediaLibraryServiceLegacyStub.sendChildrenResult((ListenableFuture) target,
            (MediaBrowserServiceCompat.Result) argument);
        break;
      case 2:
        MediaSessionLegacyStub.runSessionTask((MediaSessionLegacyStub.SessionTask) target,
            (MediaSession.ControllerInfo) argument);
        break;
      default:
        MediaBrowser.notifyBrowserListener((Consumer) target,
            (MediaBrowser.Listener) argument);
        break;
    }
  }
}
