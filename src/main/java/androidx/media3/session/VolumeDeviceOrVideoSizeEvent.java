package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A listener event over a captured PlayerInfo, where kind chooses among four static calls.
 */
public final class VolumeDeviceOrVideoSizeEvent implements ListenerSet.Event {
    public final int kind;
    public final PlayerInfo playerInfo;

    public VolumeDeviceOrVideoSizeEvent(PlayerInfo playerInfo, int i) {
        this.kind = i;
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        PlayerInfo playerInfo = this.playerInfo;
        // Only 0 to 2 are explicit. Any other kind reaches the default, so adding a case changes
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
