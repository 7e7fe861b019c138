/*
 * Wraps a legacy ControllerInfo as a ListenerSet event. invoke casts each listener to
 * Player.Listener and passes it with that info to either the repeat mode notification or the
 * playback parameters notification.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class LegacyRepeatModeOrParametersEvent implements ListenerSet.Event {
    public final MediaControllerImplLegacy.ControllerInfo controllerInfo;
    // Selects which call invoke() dispatches to.
    public final int kind;

    /**
     * kind is stored unchecked, so values such as 1 and -1 both reach the playback parameters arm.
     */
    public LegacyRepeatModeOrParametersEvent(MediaControllerImplLegacy.ControllerInfo info, int kind) {
        this.kind = kind;
        this.controllerInfo = info;
    }

    @Override
    public final void invoke(Object listener) {
        // Only kind 0 selects notifyRepeatModeChanged. Any other value selects
        // notifyPlaybackParametersChanged.
        switch (this.kind) {
            case 0:
                MediaControllerImplLegacy.notifyRepeatModeChanged(this.controllerInfo, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.notifyPlaybackParametersChanged(this.controllerInfo, (Player.Listener) listener);
                return;
        }
    }
}
