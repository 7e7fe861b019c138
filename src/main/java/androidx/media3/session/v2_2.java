package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A listener event for a legacy ControllerInfo, where n is a selector only and is never forwarded.
 */
public final class v2_2 implements ListenerSet.Event {
    public final int n;
    public final MediaControllerImplLegacy.ControllerInfo t;

    public v2_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.n = i;
        this.t = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.n;
        MediaControllerImplLegacy.ControllerInfo controllerInfo = this.t;
        // Every value other than 0 falls to default, so an out-of-range selector quietly picks the
        // second call.
        switch (i) {
            case 0:
                MediaControllerImplLegacy.notifyDeviceVolumeChanged(controllerInfo, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.notifyIsLoadingChanged(controllerInfo, (Player.Listener) obj);
                return;
        }
    }
}
