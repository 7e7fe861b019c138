package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Serves three interfaces with the same two fields, cast differently for each call.
 */
public final class z0_2 implements Consumer, ListenerSet.Event, MediaSessionStub.SessionTask {
    public final Object n;
    public final Object t;

    public z0_2(Object obj, Object obj2) {
        this.n = obj;
        this.t = obj2;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaControllerImplBase.notifyExtrasChanged((MediaControllerImplBase) this.n, (Bundle) this.t, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplLegacy.notifyMediaItemTransition((MediaControllerImplLegacy.ControllerInfo) this.n, (Integer) this.t, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.handleMediaItemsWhenReady((MediaSessionStub.SessionTask) this.n, (MediaSessionStub.MediaItemPlayerTask) this.t, mediaSessionImpl, controllerInfo, i);
    }
}
