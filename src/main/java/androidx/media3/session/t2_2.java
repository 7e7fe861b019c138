package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Applies a ControllerInfo to a listener through one of two calls.
 */
public final class t2_2 implements ListenerSet.Event {
    public final MediaControllerImplLegacy.ControllerInfo t;
    // Selects which call invoke() dispatches to.
    public final int n;

    public t2_2(MediaControllerImplLegacy.ControllerInfo info, int kind) {
        this.n = kind;
        this.t = info;
    }

    @Override
    public final void invoke(Object listener) {
        // Only kind 0 selects notifyRepeatModeChanged. Any other value selects
        // notifyPlaybackParametersChanged.
        switch (this.n) {
            case 0:
                MediaControllerImplLegacy.notifyRepeatModeChanged(this.t, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.notifyPlaybackParametersChanged(this.t, (Player.Listener) listener);
                return;
        }
    }
}
