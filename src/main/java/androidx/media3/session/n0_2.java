package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

/**
 * A {@link ListenerSet.Event} and {@link MediaSessionStub.MediaItemPlayerTask} that take an {@link Object}.
 */
public final class n0_2 implements ListenerSet.Event, MediaSessionStub.MediaItemPlayerTask {

  public final Object t;
  public final int n;

  public n0_2(Object target, int variant) {
    this.t = target;
    this.n = variant;
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.notifyMediaItemTransition((MediaControllerImplBase) t,
        n,
        (Player.Listener) listener);
  }

  @Override
  public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller, List mediaItems) {
    MediaSessionStub.addMediaItemsWithIndex((MediaSessionStub) t,
        n,
        playerWrapper,
        controller,
        mediaItems);
  }
}
