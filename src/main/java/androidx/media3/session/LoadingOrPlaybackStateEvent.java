/*
 * Delivers one of three PlayerInfo notifications to a Player.Listener, and kind picks which one
 * when the event is invoked.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** A {@link ListenerSet.Event} that takes a {@link PlayerInfo}. */
public final class LoadingOrPlaybackStateEvent implements ListenerSet.Event {

  public final int kind;
  public final PlayerInfo playerInfo;

  public LoadingOrPlaybackStateEvent(PlayerInfo info, int variant) {
    this.kind = variant;
    this.playerInfo = info;
  }

  @Override
  public void invoke(Object listener) {
    // 0 picks loading and 1 picks track-selection parameters. 2 and every other value, negatives
    // included, fall to the playback-state call.
    switch (kind) {
      case 0:
        MediaControllerImplBase.notifyLoadingChanged(playerInfo, (Player.Listener) listener);
        break;
      case 1:
        MediaControllerImplBase.notifyTrackSelectionParametersChanged(playerInfo, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplBase.notifyPlaybackStateChanged(playerInfo, (Player.Listener) listener);
        break;
    }
  }
}
