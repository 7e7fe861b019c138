package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Applies a PlayerInfo to a listener through one of three calls.
 */
public final class t_2 implements ListenerSet.Event {
    public final PlayerInfo t;
    // Selects which call invoke() dispatches to.
    public final int n;

    public t_2(PlayerInfo playerInfo, int kind) {
        this.n = kind;
        this.t = playerInfo;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.n;
        // Kinds 0 and 1 are matched. Any other value selects l1.
        switch (kind) {
            case 0:
                MediaControllerImplBase.notifyIsPlayingChanged(t, (Player.Listener) listener);
                return;
            case 1:
                MediaControllerImplBase.notifyRepeatModeChanged(t, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.notifyShuffleModeEnabledChanged(t, (Player.Listener) listener);
                return;
        }
    }
}
