/*
 * Either tells a Player.Listener about a play-when-ready change for a MediaControllerImplBase, or
 * seeks a player to a default position through a MediaSessionStub; the type of target decides
 * which use works.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A {@link ListenerSet.Event} and {@link MediaSessionStub.ControllerPlayerTask} that take an {@link Object}.
 */
public final class PlayWhenReadyOrSeekTask implements ListenerSet.Event, MediaSessionStub.ControllerPlayerTask {
  public final Object target;
  /**
   * Passed unchanged to both calls as their int argument; this class gives it no meaning of its
   * own.
   */
  public final int value;

  public PlayWhenReadyOrSeekTask(Object target, int variant) {
    this.target = target;
    this.value = variant;
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.notifyPlayWhenReadyChanged((MediaControllerImplBase) target,
        value,
        (Player.Listener) listener);
  }

  @Override
  public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo info) {
    MediaSessionStub.seekToDefaultPosition((MediaSessionStub) target,
        value,
        playerWrapper,
        info);
  }
}
