package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A two-way listener event over one PlayerInfo: 0 picks the first call, and any other n the
 * second.
 */
public final class v1_2 implements ListenerSet.Event {
    public final int n;
    public final PlayerInfo t;

    public v1_2(PlayerInfo playerInfo, int i) {
        this.n = i;
        this.t = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.n;
        PlayerInfo playerInfo = this.t;
        switch (i) {
            case 0:
                MediaControllerImplBase.notifyPositionDiscontinuityReason(playerInfo, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.notifyPlaybackParametersChanged(playerInfo, (Player.Listener) obj);
                return;
        }
    }
}
