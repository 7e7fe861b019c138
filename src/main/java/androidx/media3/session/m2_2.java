package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** A {@link ListenerSet.Event} that takes a {@link PlayerInfo}. */
public final class m2_2 implements ListenerSet.Event {

  public final int n;
  public final PlayerInfo t;

  public m2_2(PlayerInfo info, int variant) {
    this.n = variant;
    this.t = info;
  }

  @Override
  public void invoke(Object listener) {
    switch (n) {
      case 0:
        MediaControllerImplBase.notifyPlayerStateChanged(t, (Player.Listener) listener);
        break;
      case 1:
        MediaControllerImplBase.notifyPlayWhenReadyChanged(t, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplBase.notifyPlaybackSuppressionReasonChanged(t, (Player.Listener) listener);
        break;
    }
  }
}
