/*
 * Stores two untyped objects whose meaning depends on which interface method is called, with no
 * kind field. The caller therefore picks the path by how it uses the instance. accept treats
 * target as a MediaSessionStub, the three-argument run treats it as a search query String, and the
 * two-argument run treats it as a MediaControllerImplBase.
 */
package androidx.media3.session;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

import java.util.List;

/**
 * A task that takes two {@link Object}s and forwards them to the matching handler.
 */
public final class SearchOrSetMediaItemsTask
    implements MediaControllerImplBase.RemoteSessionTask,
        Consumer,
        MediaSessionStub.SessionTask {

  public final Object target;
  public final Object argument;

  public SearchOrSetMediaItemsTask(Object owner,
              Object parameters) {
    this.target = owner;
    this.argument = parameters;
  }

  @Override
  public void accept(Object player) {
    MediaSessionStub.setTrackSelectionParameters((MediaSessionStub) target,
        (TrackSelectionParameters) argument,
        (PlayerWrapper) player);
  }

  @Override
  public Object run(MediaSessionImpl sessionImpl,
                    MediaSession.ControllerInfo controllerInfo,
                    int seq) {
    // sessionImpl is downcast, so this path fails with ClassCastException for a session that is
    // not a MediaLibrarySessionImpl.
    return MediaSessionStub.onSearch((String) target,
        (MediaLibraryService.LibraryParams) argument,
        (MediaLibrarySessionImpl) sessionImpl,
        controllerInfo,
        seq);
  }

  @Override
  public void run(IMediaSession iSession, int seq) {
    MediaControllerImplBase.sendSetMediaItems((MediaControllerImplBase) target,
        (List) argument,
        iSession,
        seq);
  }

}
