/*
 * Captures three values and applies them either to a controller listener through accept or, as an
 * AsyncFunction, to a resolved MediaItemsWithStartPosition through apply.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Which types first, second and third must hold depends on the method called. Each method casts
 * them differently, so a mismatch throws ClassCastException.
 */
public final class SessionEventOrStartPositionTask implements Consumer, AsyncFunction {
    public final Object first;
    public final Object second;
    public final Object third;

    public SessionEventOrStartPositionTask(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public final void accept(Object obj) {
        MediaControllerImplLegacy.ControllerCompatCallback.notifySessionEvent((MediaControllerImplLegacy.ControllerCompatCallback) this.first, (String) this.second, (Bundle) this.third, (MediaController.Listener) obj);
    }

    /**
     * obj is the AsyncFunction's input and is cast to MediaItemsWithStartPosition. The returned
     * future comes straight from handleMediaItemsWithStartPosition, with the captured session,
     * controller and player task.
     */
    public final ListenableFuture apply(Object obj) {
        return MediaSessionStub.handleMediaItemsWithStartPosition((MediaSessionImpl) this.first, (MediaSession.ControllerInfo) this.second, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.third, (MediaSession.MediaItemsWithStartPosition) obj);
    }
}
