package androidx.media3.session;

/**
 * A {@link MediaSessionLegacyStub.SessionTask}, taking only a {@link MediaSessionLegacyStub} reference.
 */
public final class m5_2 implements MediaSessionLegacyStub.SessionTask {
  public final int n;
  public final MediaSessionLegacyStub t;

  public m5_2(MediaSessionLegacyStub stub, int variant) {
    this.n = variant;
    this.t = stub;
  }

  @Override
  public void run(MediaSession.ControllerInfo info) {
    switch (n) {
      case 0:
        MediaSessionLegacyStub.play(t, info);
        break;
      default:
        MediaSessionLegacyStub.clearMediaItems(t, info);
        break;
    }
  }
}
