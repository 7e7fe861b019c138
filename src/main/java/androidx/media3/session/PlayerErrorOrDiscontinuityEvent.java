/*
 * Sends a captured PlayerInfo to each listener that ListenerSet supplies, using the stored kind to
 * choose among the player-error, error-changed and position-discontinuity calls on
 * MediaControllerImplBase.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Forwards a listener event carrying the captured PlayerInfo, with kind choosing among three static
 * calls.
 */
public final class PlayerErrorOrDiscontinuityEvent implements ListenerSet.Event {
    public final int kind;
    /**
     * Kept as given, so every listener is handed the same snapshot reference.
     */
    public final PlayerInfo playerInfo;

    public PlayerErrorOrDiscontinuityEvent(PlayerInfo playerInfo, int i) {
        this.kind = i;
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        PlayerInfo playerInfo = this.playerInfo;
        // Cases 0 and 1 are explicit; kind 2 and any unmatched value go to the discontinuity call,
        // so kind 7 still reports a discontinuity.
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
