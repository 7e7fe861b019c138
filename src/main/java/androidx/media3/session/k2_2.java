package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** A {@link ListenerSet.Event} that takes a {@link PlayerInfo}. */
public final class k2_2 implements ListenerSet.Event {

  public final int n;
  public final PlayerInfo t;

  public k2_2(PlayerInfo info, int variant) {
    this.n = variant;
    this.t = info;
  }

  @Override
  public void invoke(Object listener) {
    switch (n) {
      case 0:
        MediaControllerImplBase.notifyMediaMetadataChanged(t, (Player.Listener) listener);
        break;
      case 1:
        MediaControllerImplBase.notifyPlaylistMetadataChanged(t, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplBase.notifyIsLoadingChanged(t, (Player.Listener) listener);
        break;
    }
  }
}
