package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * One object target serves both interfaces. invoke needs a legacy ControllerInfo and run needs
 * AudioAttributes; the wrong type throws ClassCastException.
 */
public final class LegacyPlayingOrAudioAttributesTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final Object target;

    public LegacyPlayingOrAudioAttributesTask(Object obj) {
        this.target = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplLegacy.notifyIsPlayingChanged((MediaControllerImplLegacy.ControllerInfo) this.target, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.notifyAudioAttributesChanged((AudioAttributes) this.target, controllerCb, i);
    }
}
