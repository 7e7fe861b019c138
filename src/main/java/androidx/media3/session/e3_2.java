package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Which types n, t and u must hold depends on the method called. Each method casts them
 * differently, so a mismatch throws ClassCastException.
 */
public final class e3_2 implements Consumer, AsyncFunction {
    public final Object n;
    public final Object t;
    public final Object u;

    public e3_2(Object obj, Object obj2, Object obj3) {
        this.n = obj;
        this.t = obj2;
        this.u = obj3;
    }

    public final void accept(Object obj) {
        MediaControllerImplLegacy.ControllerCompatCallback.notifySessionEvent((MediaControllerImplLegacy.ControllerCompatCallback) this.n, (String) this.t, (Bundle) this.u, (MediaController.Listener) obj);
    }

    public final ListenableFuture apply(Object obj) {
        return MediaSessionStub.handleMediaItemsWithStartPosition((MediaSessionImpl) this.n, (MediaSession.ControllerInfo) this.t, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.u, (MediaSession.MediaItemsWithStartPosition) obj);
    }
}
