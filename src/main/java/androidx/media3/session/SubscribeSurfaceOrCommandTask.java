/*
 * Holds two untyped objects and routes them to one of three static calls, one for each implemented
 * interface: a library subscribe, a video-surface send to the session, or a custom command to a
 * controller callback. Each run casts both fields anew, so a task built for one route throws
 * ClassCastException if it is invoked through another.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.view.Surface;

/**
 * Both fields are cast differently by each interface, so a given instance fits only one of them.
 */
public final class SubscribeSurfaceOrCommandTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final Object target;
    public final Object argument;

    public SubscribeSurfaceOrCommandTask(Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // mediaSessionImpl must also be a MediaLibrarySessionImpl, or this cast fails.
        return MediaSessionStub.onSubscribe((String) this.target, (MediaLibraryService.LibraryParams) this.argument, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.sendSetVideoSurfaceHolder((MediaControllerImplBase) this.target, (Surface) this.argument, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.sendCustomCommand((SessionCommand) this.target, (Bundle) this.argument, controllerCb, i);
    }
}
