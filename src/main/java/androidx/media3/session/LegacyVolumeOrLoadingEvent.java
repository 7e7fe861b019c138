/*
 * Delivers a device-volume or loading change from a stored legacy ControllerInfo to each
 * Player.Listener that ListenerSet passes in, reusing one instance for all listeners.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A listener event for a legacy ControllerInfo, where kind is a selector only and is never
 * forwarded.
 */
public final class LegacyVolumeOrLoadingEvent implements ListenerSet.Event {
    public final int kind;
    public final MediaControllerImplLegacy.ControllerInfo controllerInfo;

    public LegacyVolumeOrLoadingEvent(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.kind = i;
        this.controllerInfo = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        MediaControllerImplLegacy.ControllerInfo controllerInfo = this.controllerInfo;
        // Only 0 is matched explicitly, so kind 1 or any other value, negatives included, reaches
        // the loading call.
        switch (i) {
            case 0:
                // The listener arrives as Object and is cast, so a listener of another type throws
                // ClassCastException here.
                MediaControllerImplLegacy.notifyDeviceVolumeChanged(controllerInfo, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.notifyIsLoadingChanged(controllerInfo, (Player.Listener) obj);
                return;
        }
    }
}
