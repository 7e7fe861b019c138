/*
 * Delivers one PlayerInfo, fixed at construction, to each listener handed to invoke, as either a
 * position-discontinuity reason or a playback-parameters change.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A two-way listener event over one PlayerInfo: 0 picks the first call, and any other kind the
 * second.
 */
public final class DiscontinuityOrParametersEvent implements ListenerSet.Event {
    public final int kind;
    public final PlayerInfo playerInfo;

    /**
     * The PlayerInfo comes first and kind last; the event never replaces it, so every invoke sees
     * the same info.
     */
    public DiscontinuityOrParametersEvent(PlayerInfo playerInfo, int i) {
        this.kind = i;
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // obj must be a Player.Listener, or the cast fails when invoked.
        int i = this.kind;
        PlayerInfo playerInfo = this.playerInfo;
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
