package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * One object n serves both interfaces. invoke needs a legacy ControllerInfo and run needs
 * AudioAttributes; the wrong type throws ClassCastException.
 */
public final class w2_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final Object n;

    public w2_2(Object obj) {
        this.n = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplLegacy.notifyIsPlayingChanged((MediaControllerImplLegacy.ControllerInfo) this.n, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.notifyAudioAttributesChanged((AudioAttributes) this.n, controllerCb, i);
    }
}
