/*
 * Wraps one target value and an int kind, and serves as a consumer, a listener event and two kinds
 * of session task. Each method casts target to the type its call needs. kind matters only to
 * invoke and the three-argument run, while accept and the ControllerCb run ignore it. An instance
 * works only through the methods whose cast fits its target.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Dispatch Session call helper */
public final class MediaItemsOrLibraryRootTask
    implements ListenerSet.Event,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionStub.SessionTask,
        Consumer {
  public final int kind;
  public final Object target;

  public MediaItemsOrLibraryRootTask(Object value, int variant) {
    this.kind = variant;
    this.target = value;
  }

  @Override
  public void accept(Object playerWrapper) {
    // target must be a Surface and the argument a PlayerWrapper, otherwise the casts throw.
    MediaSessionStub.setVideoSurface((Surface) target, (PlayerWrapper) playerWrapper);
  }

  @Override
  public void invoke(Object listener) {
    // Only kind 0 treats target as a PlayerInfo for cues. Every other kind expects a legacy
    // ControllerInfo.
    switch (kind) {
      case 0:
        MediaControllerImplBase.notifyCues((PlayerInfo) target,
            (Player.Listener) listener);
        break;
      default:
        MediaControllerImplLegacy.notifyPlaybackStateChanged((MediaControllerImplLegacy.ControllerInfo) target,
            (Player.Listener) listener);
        break;
    }
  }

  @Override
  public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int sequenceNumber) {
    // 3 casts target to ImmutableList and 5 to List. Every other kind, 0 included, expects
    // LibraryParams and also casts sessionImpl to MediaLibrarySessionImpl. The callee's return
    // value is passed straight back.
    switch (kind) {
      case 3:
        return MediaSessionStub.onSetMediaItems(
            (ImmutableList) target,
            sessionImpl,
            controller,
            sequenceNumber);
      case 5:
        return MediaSessionStub.onAddMediaItemsWithIndex((List) target,
            sessionImpl, controller, sequenceNumber);
      default:
        return MediaSessionStub.onGetLibraryRoot(
            (MediaLibraryService.LibraryParams) target,
            (MediaLibrarySessionImpl) sessionImpl,
            controller,
            sequenceNumber);
    }
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int seq) {
    // target must be a Player.Commands here, and kind is not read.
    MediaSessionImpl.notifyAvailableCommandsChangedFromPlayer((Player.Commands) target, callback, seq);
  }
}
