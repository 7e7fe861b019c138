/*
 * One instance serves three task shapes, and each casts target to its own type while passing flag
 * unchanged as the second argument. It takes a ControllerCompatCallback for captioning, a
 * MediaItem for setting the item, and a MediaControllerImplBase for play-when-ready.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

/**
 * A task that takes an {@link Object} and a {@code boolean} state.
 */
public final class CaptioningOrPlayWhenReadyTask
    implements MediaControllerImplBase.RemoteSessionTask,
        Consumer,
        MediaSessionStub.SessionTask {
  public final Object target;
  public final boolean flag;

  public CaptioningOrPlayWhenReadyTask(Object target, boolean enabled) {
    this.target = target;
    this.flag = enabled;
  }

  @Override
  public void accept(Object listener) {
    MediaControllerImplLegacy.ControllerCompatCallback.notifyCaptioningEnabledChanged((MediaControllerImplLegacy.ControllerCompatCallback) target,
        flag,
        (MediaController.Listener) listener);
  }

  @Override
  public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller,
      int seq) {
    // Returns whatever onSetMediaItem returns; target must be a MediaItem or the cast fails when
    // this runs.
    return MediaSessionStub.onSetMediaItem((MediaItem) target,
        flag,
        sessionImpl,
        controller,
        seq);
  }

  @Override
  public void run(IMediaSession iSession, int seq) {
    MediaControllerImplBase.sendSetPlayWhenReady((MediaControllerImplBase) target,
        flag,
        iSession,
        seq);
  }
}
