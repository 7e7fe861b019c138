package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Replays a listener event for one legacy ControllerInfo, and n chooses which static call gets it.
 */
public final class u2 implements ListenerSet.Event {
    public final int n;
    public final MediaControllerImplLegacy.ControllerInfo t;

    public u2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.n = i;
        this.t = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.n;
        MediaControllerImplLegacy.ControllerInfo controllerInfo = this.t;
        // Only 0 is matched; every other value, including negatives, takes the default branch.
        switch (i) {
            case 0:
                MediaControllerImplLegacy.notifyDeviceInfoChanged(controllerInfo, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.notifyPlayWhenReadyChanged(controllerInfo, (Player.Listener) obj);
                return;
        }
    }
}
