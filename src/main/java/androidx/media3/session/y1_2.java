package androidx.media3.session;

import android.os.Bundle;
import android.view.Surface;

/**
 * Both fields are cast differently by each interface, so a given instance fits only one of them.
 */
public final class y1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final Object n;
    public final Object t;

    public y1_2(Object obj, Object obj2) {
        this.n = obj;
        this.t = obj2;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.onSubscribe((String) this.n, (MediaLibraryService.LibraryParams) this.t, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.sendSetVideoSurfaceHolder((MediaControllerImplBase) this.n, (Surface) this.t, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.sendCustomCommand((SessionCommand) this.n, (Bundle) this.t, controllerCb, i);
    }
}
