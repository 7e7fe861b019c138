/*
 * Fans one PlayerInfo out to listeners as a ListenerSet event, covering seek-back and seek-forward
 * increments, the maximum seek-to-previous position and audio attributes. The caller fixes kind
 * when building the event, and invoke reads it for each listener with no other state.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A listener event over one captured PlayerInfo, with four targets chosen by kind.
 */
public final class SeekIncrementsOrAudioEvent implements ListenerSet.Event {
    public final int kind;
    public final PlayerInfo playerInfo;

    public SeekIncrementsOrAudioEvent(PlayerInfo playerInfo, int i) {
        this.kind = i;
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        PlayerInfo playerInfo = this.playerInfo;
        // Values 0, 1 and 2 map to the three seek calls; 3 and every other value fall through to
        // audio attributes, so an out-of-range kind is not rejected.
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
