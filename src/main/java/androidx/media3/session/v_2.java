package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A listener event over one captured PlayerInfo, with four targets chosen by n.
 */
public final class v_2 implements ListenerSet.Event {
    public final int n;
    public final PlayerInfo t;

    public v_2(PlayerInfo playerInfo, int i) {
        this.n = i;
        this.t = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.n;
        PlayerInfo playerInfo = this.t;
        // 0, 1 and 2 are matched; 3 and every other value, including negatives, run the default
        // call.
        switch (i) {
            case 0:
                MediaControllerImplBase.notifySeekBackIncrementChanged(playerInfo, (Player.Listener) obj);
                return;
            case 1:
                MediaControllerImplBase.notifySeekForwardIncrementChanged(playerInfo, (Player.Listener) obj);
                return;
            case 2:
                MediaControllerImplBase.notifyMaxSeekToPreviousPositionChanged(playerInfo, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.notifyAudioAttributesChanged(playerInfo, (Player.Listener) obj);
                return;
        }
    }
}
