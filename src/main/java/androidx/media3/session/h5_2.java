package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * n is a value passed on to both calls, not a case selector.
 */
public final class h5_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int n;

    public h5_2(int i) {
        this.n = i;
    }

    public final void accept(Object obj) {
        MediaSessionStub.setRepeatMode(this.n, (PlayerWrapper) obj);
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.notifyRepeatModeChanged(this.n, controllerCb, i);
    }
}
