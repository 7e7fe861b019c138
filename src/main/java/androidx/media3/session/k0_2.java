package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Dispatch Session call helper */
public final class k0_2
    implements ListenerSet.Event,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionStub.SessionTask,
        Consumer {
  public final int n;
  public final Object t;

  public k0_2(Object value, int variant) {
    this.n = variant;
    this.t = value;
  }

  @Override
  public void accept(Object playerWrapper) {
    MediaSessionStub.setVideoSurface((Surface) t, (PlayerWrapper) playerWrapper);
  }

  @Override
  public void invoke(Object listener) {
    switch (n) {
      case 0:
        MediaControllerImplBase.notifyCues((PlayerInfo) t,
            (Player.Listener) listener);
        break;
      default:
        MediaControllerImplLegacy.notifyPlaybackStateChanged((MediaControllerImplLegacy.ControllerInfo) t,
            (Player.Listener) listener);
        break;
    }
  }

  @Override
  public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int sequenceNumber) {
    switch (n) {
      case 3:
        return MediaSessionStub.onSetMediaItems(
            (ImmutableList) t,
            sessionImpl,
            controller,
            sequenceNumber);
      case 5:
        return MediaSessionStub.onAddMediaItemsWithIndex((List) t,
            sessionImpl, controller, sequenceNumber);
      default:
        return MediaSessionStub.onGetLibraryRoot(
            (MediaLibraryService.LibraryParams) t,
            (MediaLibrarySessionImpl) sessionImpl,
            controller,
            sequenceNumber);
    }
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int seq) {
    MediaSessionImpl.notifyAvailableCommandsChangedFromPlayer((Player.Commands) t, callback, seq);
  }
}
