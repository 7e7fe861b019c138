package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A task that takes a MediaControllerImplBase instance.
 */
public final class p1_2
    implements MediaControllerImplBase.RemoteSessionTask,
        ListenerSet.Event {
  public final int n;
  public final MediaControllerImplBase t;

  public p1_2(MediaControllerImplBase base, int variant) {
    this.n = variant;
    this.t = base;
  }

  @Override
  public void run(IMediaSession iSession, int seq) {
    switch (n) {
      case 0:
        MediaControllerImplBase.sendDecreaseDeviceVolume(t,
            iSession,
            seq);
        break;
      default:
        MediaControllerImplBase.sendClearMediaItems(t,
            iSession,
            seq);
        break;
    }
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.notifyAvailableCommandsChanged(t, (Player.Listener) listener);
  }
}
