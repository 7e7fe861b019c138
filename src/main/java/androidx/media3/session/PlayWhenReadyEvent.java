/*
 * Hands one PlayerInfo to a Player.Listener through one of three MediaControllerImplBase notify
 * calls, chosen by kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** A {@link ListenerSet.Event} that takes a {@link PlayerInfo}. */
public final class PlayWhenReadyEvent implements ListenerSet.Event {

  public final int kind;
  public final PlayerInfo playerInfo;

  public PlayWhenReadyEvent(PlayerInfo info, int variant) {
    this.kind = variant;
    this.playerInfo = info;
  }

  @Override
  public void invoke(Object listener) {
    // Kind 0 reports player state and 1 reports play-when-ready; any other value, not just 2,
    // reports the playback suppression reason. A listener of another type throws
    // ClassCastException at the cast.
    switch (kind) {
      case 0:
        MediaControllerImplBase.notifyPlayerStateChanged(playerInfo, (Player.Listener) listener);
        break;
      case 1:
        MediaControllerImplBase.notifyPlayWhenReadyChanged(playerInfo, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplBase.notifyPlaybackSuppressionReasonChanged(playerInfo, (Player.Listener) listener);
        break;
    }
  }
}
