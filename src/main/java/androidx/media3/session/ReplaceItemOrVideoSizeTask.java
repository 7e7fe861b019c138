/*
 * Wraps one untyped target so it can be handed to three different task interfaces. The
 * controller-side run ignores kind and always treats target as Player.Commands, while the two
 * session-side run methods each choose between two calls by kind. The caller must match target's
 * runtime type both to kind and to the interface it invokes, since every path casts target without
 * a check.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import java.util.List;

/** A controller, remote controller and session task that takes an {@link Object}. */
public final class ReplaceItemOrVideoSizeTask
    implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask,
        MediaSessionStub.SessionTask {

  public final int kind;
  public final Object target;

  public ReplaceItemOrVideoSizeTask(Object target, int variant) {
    this.kind = variant;
    this.target = target;
  }

  @Override
  public void run(MediaControllerImplBase controller) {
    MediaControllerStub.setPlayerCommands((Player.Commands) target, controller);
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int seq) {
    // Only kind 1 sends target as session extras; every other value, including 3, treats target as
    // a VideoSize.
    switch (kind) {
      case 1:
        MediaSessionImpl.sendSessionExtras((Bundle) target, callback, seq);
        break;
      default:
        MediaSessionImpl.PlayerListener.notifyVideoSizeChanged(
            (VideoSize) target,
            callback,
            seq);
        break;
    }
  }

  @Override
  public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
    // Kind 3 treats target as a List of items to add. Any other value, including 1, passes a
    // single MediaItem to onReplaceMediaItem.
    switch (kind) {
      case 3:
        return MediaSessionStub.onAddMediaItems((List) target,
            sessionImpl,
            controllerInfo,
            seq);
      default:
        return MediaSessionStub.onReplaceMediaItem(
            (MediaItem) target,
            sessionImpl,
            controllerInfo,
            seq);
    }
  }

}
