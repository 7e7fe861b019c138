/*
 * Bundles one captured object and one int so that a single instance can serve four callback
 * interfaces. Each interface method casts target to a different type and forwards target, value
 * and its own arguments to one static helper. Which method may be called therefore depends on what
 * target holds, since a mismatched cast throws ClassCastException.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * A {@link MediaSessionLegacyStub.SessionTask}, {@link ListenerSet.Event}, {@link
 * MediaSessionStub.MediaItemPlayerTask} and {@link Consumer} that takes an {@link Object}.
 */
public final class ShuffleModeOrLibraryResultTask
    implements ListenerSet.Event,
        MediaSessionLegacyStub.SessionTask,
        Consumer,
        MediaSessionStub.MediaItemPlayerTask {
  /**
   * Cast per method to a MediaSessionLegacyStub, a PlayerInfo, a MediaSessionStub or a
   * ControllerInfo.
   */
  public final Object target;
  public final int value;

  /**
   * variant is stored unchanged as value, and nothing here checks its range.
   */
  public ShuffleModeOrLibraryResultTask(Object target, int variant) {
    this.target = target;
    this.value = variant;
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.setShuffleMode((MediaSessionLegacyStub) target,
        value,
        controller);
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.notifyTimelineChanged((PlayerInfo) target, value, (Player.Listener) listener);
  }

  @Override
  public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller, List ignored) {
    MediaSessionStub.addMediaItemWithIndex((MediaSessionStub) target,
        value,
        playerWrapper,
        controller,
        ignored);
  }

  @Override
  public void accept(Object result) {
    MediaSessionStub.sendLibraryResult((MediaSession.ControllerInfo) target,
        value,
        (ListenableFuture) result);
  }
}
