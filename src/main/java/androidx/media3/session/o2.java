package androidx.media3.session;

/** A {@link Runnable} that releases a {@link MediaController}. */
public final class o2 implements Runnable {
  public final int n;
  public final MediaController t;

  public o2(MediaController controller, int variant) {
    this.n = variant;
    this.t = controller;
  }

  @Override
  public void run() {
    switch (n) {
      default:
        t.release();
        break;
    }
  }
}
