package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Each interface reads the three fields as different types.
 */
public final class x2_2 implements ListenerSet.Event, AsyncFunction {
    public final Object n;
    public final Object t;
    public final Object u;

    public x2_2(Object obj, Object obj2, Object obj3) {
        this.n = obj;
        this.t = obj2;
        this.u = obj3;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        return MediaSessionStub.handleMediaItems((MediaSessionImpl) this.n, (MediaSession.ControllerInfo) this.t, (MediaSessionStub.MediaItemPlayerTask) this.u, (List) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplLegacy.notifyPositionDiscontinuity((MediaControllerImplLegacy.ControllerInfo) this.n, (MediaControllerImplLegacy.ControllerInfo) this.t, (Integer) this.u, (Player.Listener) obj);
    }
}
