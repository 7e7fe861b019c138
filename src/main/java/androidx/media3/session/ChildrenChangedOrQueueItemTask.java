/*
 * Holds a target and an argument and forwards them to one of four handlers, one per implemented
 * interface. They handle a children change for a browser listener, available commands for a
 * controller callback, a media item sent to the session, and a queue item added for a legacy
 * controller. The pair must fit the interface the instance is used through.
 */
package androidx.media3.session;

import android.support.v4.media.MediaDescriptionCompat;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;

/**
 * A task that takes two {@link Object}s and forwards them to the matching handler.
 */
public final class ChildrenChangedOrQueueItemTask
    implements Consumer,
        MediaControllerImplBase.RemoteSessionTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask {

  public final Object target;
  public final Object argument;

  public ChildrenChangedOrQueueItemTask(Object owner, Object argument) {
    this.target = owner;
    this.argument = argument;
  }

  @Override
  public void accept(Object listener) {
    MediaBrowserImplLegacySubscriptionCallback.notifyChildrenChanged((MediaBrowserImplLegacySubscriptionCallback) target,
        (String) argument,
        (MediaBrowser.Listener) listener);
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int ignored) {
    // Despite its name, the int is forwarded to the handler.
    MediaSessionImpl.notifyAvailableCommandsChangedFromSession((SessionCommands) target,
        (Player.Commands) argument,
        callback,
        ignored);
  }

  @Override
  public void run(IMediaSession iSession, int seq) {
    MediaControllerImplBase.sendSetMediaItem((MediaControllerImplBase) target,
        (MediaItem) argument,
        iSession,
        seq);
  }

  @Override
  public void run(MediaSession.ControllerInfo info) {
    MediaSessionLegacyStub.addQueueItem((MediaSessionLegacyStub) target,
        (MediaDescriptionCompat) argument,
        info);
  }
}
