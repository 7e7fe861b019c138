package androidx.media3.session;

/**
 * A {@link MediaSessionLegacyStub.SessionTask}, taking only a {@link MediaSessionLegacyStub} reference.
 */
public final class l5_2 implements MediaSessionLegacyStub.SessionTask {
  public final int n;
  public final MediaSessionLegacyStub t;

  public l5_2(MediaSessionLegacyStub stub, int variant) {
    this.n = variant;
    this.t = stub;
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    switch (n) {
      case 0:
        MediaSessionLegacyStub.seekToPrevious(t, controller);
        break;
      default:
        MediaSessionLegacyStub.seekToNext(t, controller);
        break;
    }
  }
}
