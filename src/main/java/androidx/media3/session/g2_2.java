package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class g2_2 implements ListenerSet.Event {
    public final int n;
    public final PlayerInfo t;

    public g2_2(PlayerInfo playerInfo, int i) {
        this.n = i;
        this.t = playerInfo;
    }

    public final void invoke(Object obj) {
        // All cases pass the same PlayerInfo. n only picks which listener update runs, and values
        // other than 0 and 1 take the last.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.notifyTimelineChanged(this.t, (Player.Listener) obj);
                return;
            case 1:
                MediaControllerImplBase.notifyMediaItemTransition(this.t, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.notifyTracksChanged(this.t, (Player.Listener) obj);
                return;
        }
    }
}
