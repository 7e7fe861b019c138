package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

/**
 * A {@link ListenerSet.Event} and {@link MediaSessionStub.MediaItemPlayerTask} that take an
 * {@link Object}.
 */
public final class p0_2 implements ListenerSet.Event,
    MediaSessionStub.MediaItemPlayerTask {
  public final Object t;
  public final int n;

  public p0_2(Object info, int variant) {
    this.t = info;
    this.n = variant;
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.notifyPlayWhenReadyChanged((PlayerInfo) t,
        n,
        (Player.Listener) listener);
  }

  @Override
  public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller,
      List mediaItems) {
    MediaSessionStub.replaceMediaItem((MediaSessionStub) t,
        n,
        playerWrapper,
        controller,
        mediaItems);
  }
}
