/*
 * Binds a legacy stub to one of two seek calls, chosen when the task is built, and applies it to
 * whichever controller run receives.
 */
package androidx.media3.session;

/**
 * A {@link MediaSessionLegacyStub.SessionTask}, taking only a {@link MediaSessionLegacyStub} reference.
 */
public final class SeekPreviousOrNextTask implements MediaSessionLegacyStub.SessionTask {
  public final int kind;
  public final MediaSessionLegacyStub stub;

  public SeekPreviousOrNextTask(MediaSessionLegacyStub stub, int variant) {
    this.kind = variant;
    this.stub = stub;
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    // Only kind 0 seeks to previous; any other value, including negatives, seeks to next.
    switch (kind) {
      case 0:
        MediaSessionLegacyStub.seekToPrevious(stub, controller);
        break;
      default:
        MediaSessionLegacyStub.seekToNext(stub, controller);
        break;
    }
  }
}
