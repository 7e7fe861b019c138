package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Forwards a listener event carrying the captured PlayerInfo, with n choosing among three static
 * calls.
 */
public final class u_2 implements ListenerSet.Event {
    public final int n;
    public final PlayerInfo t;

    public u_2(PlayerInfo playerInfo, int i) {
        this.n = i;
        this.t = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.n;
        PlayerInfo playerInfo = this.t;
        // 0 and 1 are matched; any other value, not just 2, takes the default.
        switch (i) {
            case 0:
                MediaControllerImplBase.notifyPlayerError(playerInfo, (Player.Listener) obj);
                return;
            case 1:
                MediaControllerImplBase.notifyPlayerErrorChanged(playerInfo, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.notifyPositionDiscontinuity(playerInfo, (Player.Listener) obj);
                return;
        }
    }
}
