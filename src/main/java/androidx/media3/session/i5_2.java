package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * t and n are both data: t must be a ControllerInfo for accept and a MediaItem for run, and n is
 * forwarded unchanged.
 */
public final class i5_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final Object t;
    public final int n;

    public i5_2(Object obj, int i) {
        this.t = obj;
        this.n = i;
    }

    public final void accept(Object obj) {
        MediaSessionStub.sendSessionResult((MediaSession.ControllerInfo) this.t, this.n, (ListenableFuture) obj);
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.notifyMediaItemTransition((MediaItem) this.t, this.n, controllerCb, i);
    }
}
