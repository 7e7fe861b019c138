/*
 * Holds a MediaController and a kind, both set once at construction; running it releases that
 * controller whatever the kind.
 */
package androidx.media3.session;

/** A {@link Runnable} that releases a {@link MediaController}. */
public final class ReleaseControllerTask implements Runnable {
  public final int kind;
  public final MediaController controller;

  public ReleaseControllerTask(MediaController controller, int variant) {
    this.kind = variant;
    this.controller = controller;
  }

  @Override
  public void run() {
    // With only a default label, any kind, including negatives, reaches release; a null controller
    // throws NullPointerException here.
    switch (kind) {
      default:
        controller.release();
        break;
    }
  }
}
