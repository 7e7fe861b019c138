package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * A {@link MediaSessionLegacyStub.SessionTask}, {@link ListenerSet.Event}, {@link
 * MediaSessionStub.MediaItemPlayerTask} and {@link Consumer} that takes an {@link Object}.
 */
public final class l0_2
    implements ListenerSet.Event,
        MediaSessionLegacyStub.SessionTask,
        Consumer,
        MediaSessionStub.MediaItemPlayerTask {
  public final Object t;
  public final int n;

  public l0_2(Object target, int variant) {
    this.t = target;
    this.n = variant;
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.setShuffleMode((MediaSessionLegacyStub) t,
        n,
        controller);
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.notifyTimelineChanged((PlayerInfo) t, n, (Player.Listener) listener);
  }

  @Override
  public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller, List ignored) {
    MediaSessionStub.addMediaItemWithIndex((MediaSessionStub) t,
        n,
        playerWrapper,
        controller,
        ignored);
  }

  @Override
  public void accept(Object result) {
    MediaSessionStub.sendLibraryResult((MediaSession.ControllerInfo) t,
        n,
        (ListenableFuture) result);
  }
}
