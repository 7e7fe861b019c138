package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import java.util.List;

/** A controller, remote controller and session task that takes an {@link Object}. */
public final class l3_2
    implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask,
        MediaSessionStub.SessionTask {

  public final int n;
  public final Object t;

  public l3_2(Object target, int variant) {
    this.n = variant;
    this.t = target;
  }

  @Override
  public void run(MediaControllerImplBase controller) {
    MediaControllerStub.setPlayerCommands((Player.Commands) t, controller);
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int seq) {
    switch (n) {
      case 1:
        MediaSessionImpl.sendSessionExtras((Bundle) t, callback, seq);
        break;
      default:
        MediaSessionImpl.PlayerListener.notifyVideoSizeChanged(
            (VideoSize) t,
            callback,
            seq);
        break;
    }
  }

  @Override
  public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
    switch (n) {
      case 3:
        return MediaSessionStub.onAddMediaItems((List) t,
            sessionImpl,
            controllerInfo,
            seq);
      default:
        return MediaSessionStub.onReplaceMediaItem(
            (MediaItem) t,
            sessionImpl,
            controllerInfo,
            seq);
    }
  }

}
