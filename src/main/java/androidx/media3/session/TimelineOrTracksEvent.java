package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class TimelineOrTracksEvent implements ListenerSet.Event {
    public final int kind;
    public final PlayerInfo playerInfo;

    public TimelineOrTracksEvent(PlayerInfo playerInfo, int i) {
        this.kind = i;
        this.playerInfo = playerInfo;
    }

    public final void invoke(Object obj) {
        // All cases pass the same PlayerInfo. kind only picks which listener update runs, and values
        // other than 0 and 1 take the last.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.notifyTimelineChanged(this.playerInfo, (Player.Listener) obj);
                return;
            case 1:
                MediaControllerImplBase.notifyMediaItemTransition(this.playerInfo, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.notifyTracksChanged(this.playerInfo, (Player.Listener) obj);
                return;
        }
    }
}
