package androidx.media3.session;

import android.support.v4.media.MediaDescriptionCompat;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;

/**
 * A task that takes two {@link Object}s and forwards them to the matching handler.
 */
public final class l_2
    implements Consumer,
        MediaControllerImplBase.RemoteSessionTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask {

  public final Object n;
  public final Object t;

  public l_2(Object owner, Object argument) {
    this.n = owner;
    this.t = argument;
  }

  @Override
  public void accept(Object listener) {
    MediaBrowserImplLegacy$2.notifyChildrenChanged((MediaBrowserImplLegacy$2) n,
        (String) t,
        (MediaBrowser.Listener) listener);
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int ignored) {
    MediaSessionImpl.notifyAvailableCommandsChangedFromSession((SessionCommands) n,
        (Player.Commands) t,
        callback,
        ignored);
  }

  @Override
  public void run(IMediaSession iSession, int seq) {
    MediaControllerImplBase.sendSetMediaItem((MediaControllerImplBase) n,
        (MediaItem) t,
        iSession,
        seq);
  }

  @Override
  public void run(MediaSession.ControllerInfo info) {
    MediaSessionLegacyStub.addQueueItem((MediaSessionLegacyStub) n,
        (MediaDescriptionCompat) t,
        info);
  }
}
