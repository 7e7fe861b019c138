/*
 * Gets an item (kind 0) or unsubscribes (any other kind) for the id, on behalf of the calling
 * controller, and returns the handler's result.
 */
package androidx.media3.session;

/**
 * A {@link MediaSessionStub.SessionTask} that takes a String.
 */
public final class GetItemOrUnsubscribeTask implements MediaSessionStub.SessionTask {
  public final int kind;
  public final String id;

  public GetItemOrUnsubscribeTask(String target, int variant) {
    this.kind = variant;
    this.id = target;
  }

  @Override
  public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
    // The session is cast to MediaLibrarySessionImpl in both branches, so a plain session fails
    // here.
    switch (kind) {
      case 0:
        return MediaSessionStub.onGetItem(id,
            (MediaLibrarySessionImpl) sessionImpl,
            controllerInfo,
            seq);
      default:
        return MediaSessionStub.onUnsubscribe(id,
            (MediaLibrarySessionImpl) sessionImpl,
            controllerInfo,
            seq);
    }
  }
}
