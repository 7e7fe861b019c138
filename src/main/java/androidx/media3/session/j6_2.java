package androidx.media3.session;

/**
 * A {@link MediaSessionStub.SessionTask} that takes a String.
 */
public final class j6_2 implements MediaSessionStub.SessionTask {
  public final int n;
  public final String t;

  public j6_2(String target, int variant) {
    this.n = variant;
    this.t = target;
  }

  @Override
  public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
    switch (n) {
      case 0:
        return MediaSessionStub.onGetItem(t,
            (MediaLibrarySessionImpl) sessionImpl,
            controllerInfo,
            seq);
      default:
        return MediaSessionStub.onUnsubscribe(t,
            (MediaLibrarySessionImpl) sessionImpl,
            controllerInfo,
            seq);
    }
  }
}
