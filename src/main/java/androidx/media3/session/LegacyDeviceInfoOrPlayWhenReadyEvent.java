/*
 * Wraps one ControllerInfo snapshot as a ListenerSet event, so the same captured state reaches
 * each registered listener; the int given at construction picks device-info or play-when-ready
 * delivery.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Replays a listener event for one legacy ControllerInfo, and kind chooses which static call gets
 * it.
 */
public final class LegacyDeviceInfoOrPlayWhenReadyEvent implements ListenerSet.Event {
    public final int kind;
    /**
     * Captured once at construction and shared by every later invocation, whichever listener
     * receives it.
     */
    public final MediaControllerImplLegacy.ControllerInfo controllerInfo;

    public LegacyDeviceInfoOrPlayWhenReadyEvent(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.kind = i;
        this.controllerInfo = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        MediaControllerImplLegacy.ControllerInfo controllerInfo = this.controllerInfo;
        // Kind 0 selects device info; every other value, not only 1, falls through to
        // play-when-ready.
        switch (i) {
            case 0:
                MediaControllerImplLegacy.notifyDeviceInfoChanged(controllerInfo, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.notifyPlayWhenReadyChanged(controllerInfo, (Player.Listener) obj);
                return;
        }
    }
}
