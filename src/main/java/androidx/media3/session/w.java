package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A listener event over a captured PlayerInfo, where n chooses among four static calls.
 */
public final class w implements ListenerSet.Event {
    public final int n;
    public final PlayerInfo t;

    public w(PlayerInfo playerInfo, int i) {
        this.n = i;
        this.t = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.n;
        PlayerInfo playerInfo = this.t;
        // Only 0 to 2 are explicit. Any other n reaches the default, so adding a case changes
        // which values land there.
        switch (i) {
            case 0:
                MediaControllerImplBase.notifyVolumeChanged(playerInfo, (Player.Listener) obj);
                return;
            case 1:
                MediaControllerImplBase.notifyDeviceInfoChanged(playerInfo, (Player.Listener) obj);
                return;
            case 2:
                MediaControllerImplBase.notifyDeviceVolumeChanged(playerInfo, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.notifyVideoSizeChanged(playerInfo, (Player.Listener) obj);
                return;
        }
    }
}
