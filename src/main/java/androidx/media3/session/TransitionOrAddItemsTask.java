/*
 * Pairs a captured object with an int and serves two callback kinds. As a listener event it
 * reports a media item transition; as a player task it passes value with the items to
 * addMediaItemsWithIndex. target must be a MediaControllerImplBase or a MediaSessionStub to match
 * the path used.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

/**
 * A {@link ListenerSet.Event} and {@link MediaSessionStub.MediaItemPlayerTask} that take an {@link Object}.
 */
public final class TransitionOrAddItemsTask implements ListenerSet.Event, MediaSessionStub.MediaItemPlayerTask {

  public final Object target;
  public final int value;

  public TransitionOrAddItemsTask(Object target, int variant) {
    this.target = target;
    this.value = variant;
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.notifyMediaItemTransition((MediaControllerImplBase) target,
        value,
        (Player.Listener) listener);
  }

  @Override
  public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller, List mediaItems) {
    MediaSessionStub.addMediaItemsWithIndex((MediaSessionStub) target,
        value,
        playerWrapper,
        controller,
        mediaItems);
  }
}
