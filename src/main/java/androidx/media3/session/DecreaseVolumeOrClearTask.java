/*
 * Holds one controller and, through the remote session, sends it either a device-volume decrease
 * (kind 0) or a clear of the media items (any other kind). As a listener event it ignores kind and
 * always reports an available-commands change.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A task that takes a MediaControllerImplBase instance.
 */
public final class DecreaseVolumeOrClearTask
    implements MediaControllerImplBase.RemoteSessionTask,
        ListenerSet.Event {
  public final int kind;
  public final MediaControllerImplBase controller;

  public DecreaseVolumeOrClearTask(MediaControllerImplBase base, int variant) {
    this.kind = variant;
    this.controller = base;
  }

  @Override
  public void run(IMediaSession iSession, int seq) {
    switch (kind) {
      case 0:
        MediaControllerImplBase.sendDecreaseDeviceVolume(controller,
            iSession,
            seq);
        break;
      default:
        MediaControllerImplBase.sendClearMediaItems(controller,
            iSession,
            seq);
        break;
    }
  }

  @Override
  public void invoke(Object listener) {
    // A listener that is not a Player.Listener fails the cast.
    MediaControllerImplBase.notifyAvailableCommandsChanged(controller, (Player.Listener) listener);
  }
}
