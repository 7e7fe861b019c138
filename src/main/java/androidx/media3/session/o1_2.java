package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

/**
 * A task that takes an {@link Object} and a {@code boolean} state.
 */
public final class o1_2
    implements MediaControllerImplBase.RemoteSessionTask,
        Consumer,
        MediaSessionStub.SessionTask {
  public final Object t;
  public final boolean n;

  public o1_2(Object target, boolean enabled) {
    this.t = target;
    this.n = enabled;
  }

  @Override
  public void accept(Object listener) {
    MediaControllerImplLegacy.ControllerCompatCallback.notifyCaptioningEnabledChanged((MediaControllerImplLegacy.ControllerCompatCallback) t,
        n,
        (MediaController.Listener) listener);
  }

  @Override
  public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller,
      int seq) {
    return MediaSessionStub.onSetMediaItem((MediaItem) t,
        n,
        sessionImpl,
        controller,
        seq);
  }

  @Override
  public void run(IMediaSession iSession, int seq) {
    MediaControllerImplBase.sendSetPlayWhenReady((MediaControllerImplBase) t,
        n,
        iSession,
        seq);
  }
}
