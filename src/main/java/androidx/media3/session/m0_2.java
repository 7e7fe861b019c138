package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A {@link ListenerSet.Event} and {@link MediaSessionStub.ControllerPlayerTask} that take an {@link Object}.
 */
public final class m0_2 implements ListenerSet.Event, MediaSessionStub.ControllerPlayerTask {
  public final Object t;
  public final int n;

  public m0_2(Object target, int variant) {
    this.t = target;
    this.n = variant;
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.notifyPlayWhenReadyChanged((MediaControllerImplBase) t,
        n,
        (Player.Listener) listener);
  }

  @Override
  public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo info) {
    MediaSessionStub.seekToDefaultPosition((MediaSessionStub) t,
        n,
        playerWrapper,
        info);
  }
}
