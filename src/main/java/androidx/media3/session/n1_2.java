package androidx.media3.session;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

import java.util.List;

/**
 * A task that takes two {@link Object}s and forwards them to the matching handler.
 */
public final class n1_2
    implements MediaControllerImplBase.RemoteSessionTask,
        Consumer,
        MediaSessionStub.SessionTask {

  public final Object n;
  public final Object t;

  public n1_2(Object owner,
              Object parameters) {
    this.n = owner;
    this.t = parameters;
  }

  @Override
  public void accept(Object player) {
    MediaSessionStub.setTrackSelectionParameters((MediaSessionStub) n,
        (TrackSelectionParameters) t,
        (PlayerWrapper) player);
  }

  @Override
  public Object run(MediaSessionImpl sessionImpl,
                    MediaSession.ControllerInfo controllerInfo,
                    int seq) {
    return MediaSessionStub.onSearch((String) n,
        (MediaLibraryService.LibraryParams) t,
        (MediaLibrarySessionImpl) sessionImpl,
        controllerInfo,
        seq);
  }

  @Override
  public void run(IMediaSession iSession, int seq) {
    MediaControllerImplBase.sendSetMediaItems((MediaControllerImplBase) n,
        (List) t,
        iSession,
        seq);
  }

}
