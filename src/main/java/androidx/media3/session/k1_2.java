package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A {@link ListenerSet.Event} that takes a {@link MediaControllerImplBase} and a {@code boolean} state.
 */
public final class k1_2 implements ListenerSet.Event {
  public final int n;
  public final MediaControllerImplBase t;
  public final boolean u;

  public k1_2(MediaControllerImplBase controller, boolean enabled, int variant) {
    this.n = variant;
    this.t = controller;
    this.u = enabled;
  }

  @Override
  public void invoke(Object listener) {
    switch (n) {
      case 0:
        MediaControllerImplBase.notifyDeviceMutedChanged(t, u, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplBase.notifyPlayerStateChanged(t, u, (Player.Listener) listener);
        break;
    }
  }
}
