/*
 * Passes a controller and one boolean to a Player.Listener through one of two static notify calls
 * on MediaControllerImplBase, chosen by kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A {@link ListenerSet.Event} that takes a {@link MediaControllerImplBase} and a {@code boolean} state.
 */
public final class MutedOrPlayerStateEvent implements ListenerSet.Event {
  public final int kind;
  public final MediaControllerImplBase controller;
  public final boolean flag;

  public MutedOrPlayerStateEvent(MediaControllerImplBase controller, boolean enabled, int variant) {
    this.kind = variant;
    this.controller = controller;
    this.flag = enabled;
  }

  @Override
  public void invoke(Object listener) {
    // Only kind 0 reaches the device-muted call; any other value, not only 1, passes flag on as
    // the player-state change.
    switch (kind) {
      case 0:
        MediaControllerImplBase.notifyDeviceMutedChanged(controller, flag, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplBase.notifyPlayerStateChanged(controller, flag, (Player.Listener) listener);
        break;
    }
  }
}
