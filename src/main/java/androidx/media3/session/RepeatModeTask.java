package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * repeatMode is a value passed on to both calls, not a case selector.
 */
public final class RepeatModeTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int repeatMode;

    public RepeatModeTask(int i) {
        this.repeatMode = i;
    }

    public final void accept(Object obj) {
        MediaSessionStub.setRepeatMode(this.repeatMode, (PlayerWrapper) obj);
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.notifyRepeatModeChanged(this.repeatMode, controllerCb, i);
    }
}
