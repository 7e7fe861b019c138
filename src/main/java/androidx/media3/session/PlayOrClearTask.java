/*
 * Runs play or clearMediaItems on a MediaSessionLegacyStub for the given controller, chosen by the
 * kind fixed at construction.
 */
package androidx.media3.session;

/**
 * A {@link MediaSessionLegacyStub.SessionTask}, taking only a {@link MediaSessionLegacyStub} reference.
 */
public final class PlayOrClearTask implements MediaSessionLegacyStub.SessionTask {
  public final int kind;
  public final MediaSessionLegacyStub stub;

  public PlayOrClearTask(MediaSessionLegacyStub stub, int variant) {
    this.kind = variant;
    this.stub = stub;
  }

  @Override
  public void run(MediaSession.ControllerInfo info) {
    // Only 0 plays; every other value clears the items.
    switch (kind) {
      case 0:
        MediaSessionLegacyStub.play(stub, info);
        break;
      default:
        MediaSessionLegacyStub.clearMediaItems(stub, info);
        break;
    }
  }
}
