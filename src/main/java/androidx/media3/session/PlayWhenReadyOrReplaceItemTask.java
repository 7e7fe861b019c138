/*
 * Serves two roles: as a listener event it passes a PlayerInfo and an int to a Player.Listener,
 * and as a player task it replaces a media item through a MediaSessionStub.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

/**
 * A {@link ListenerSet.Event} and {@link MediaSessionStub.MediaItemPlayerTask} that take an
 * {@link Object}.
 */
public final class PlayWhenReadyOrReplaceItemTask implements ListenerSet.Event,
    MediaSessionStub.MediaItemPlayerTask {
  /**
   * Its type decides which role works: invoke casts it to PlayerInfo and run to MediaSessionStub,
   * so each instance fits only one.
   */
  public final Object target;
  public final int value;

  public PlayWhenReadyOrReplaceItemTask(Object info, int variant) {
    this.target = info;
    this.value = variant;
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.notifyPlayWhenReadyChanged((PlayerInfo) target,
        value,
        (Player.Listener) listener);
  }

  @Override
  public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller,
      List mediaItems) {
    MediaSessionStub.replaceMediaItem((MediaSessionStub) target,
        value,
        playerWrapper,
        controller,
        mediaItems);
  }
}
