/*
 * Turns one PlayerInfo into a ListenerSet event. invoke casts each listener to Player.Listener and
 * sends it the is-playing, repeat mode or shuffle mode change, chosen by kind, always passing that
 * same PlayerInfo.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayingRepeatOrShuffleEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;
    // Selects which call invoke() dispatches to.
    public final int kind;

    /**
     * kind is stored without a range check.
     */
    public PlayingRepeatOrShuffleEvent(PlayerInfo playerInfo, int kind) {
        this.kind = kind;
        this.playerInfo = playerInfo;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        // Kinds 0 and 1 are matched. Any other value selects
        // notifyShuffleModeEnabledChanged.
        switch (kind) {
            case 0:
                MediaControllerImplBase.notifyIsPlayingChanged(playerInfo, (Player.Listener) listener);
                return;
            case 1:
                MediaControllerImplBase.notifyRepeatModeChanged(playerInfo, (Player.Listener) listener);
                return;
            // Kind 2 arrives here, and so does any unmatched value such as 7 or -1.
            default:
                MediaControllerImplBase.notifyShuffleModeEnabledChanged(playerInfo, (Player.Listener) listener);
                return;
        }
    }
}
