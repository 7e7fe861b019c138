package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * target and value are both data: target must be a ControllerInfo for accept and a MediaItem for
 * run, and value is forwarded unchanged.
 */
public final class SessionResultOrTransitionTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final Object target;
    public final int value;

    public SessionResultOrTransitionTask(Object obj, int i) {
        this.target = obj;
        this.value = i;
    }

    public final void accept(Object obj) {
        MediaSessionStub.sendSessionResult((MediaSession.ControllerInfo) this.target, this.value, (ListenableFuture) obj);
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.notifyMediaItemTransition((MediaItem) this.target, this.value, controllerCb, i);
    }
}
