/*
 * Carries a legacy controller and its ControllerInfo into a listener event. accept casts the
 * listener to MediaController.Listener and passes it with both values to one of two static
 * notifications, chosen by kind.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class LegacyCommandsOrExtrasEvent implements Consumer {
    public final MediaControllerImplLegacy.ControllerInfo controllerInfo;
    public final MediaControllerImplLegacy controller;
    // Selects which call accept() dispatches to.
    public final int kind;

    /**
     * kind is kept as given with no range check.
     */
    public LegacyCommandsOrExtrasEvent(MediaControllerImplLegacy mediaControllerImplLegacy, MediaControllerImplLegacy.ControllerInfo mediaSessionManager, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplLegacy;
        this.controllerInfo = mediaSessionManager;
    }

    @Override
    public final void accept(Object listener) {
        // Both arms receive the same controller and controllerInfo. Only kind 0 selects
        // notifyAvailableSessionCommandsChanged; every other value selects notifyExtrasChanged.
        switch (this.kind) {
            case 0:
                MediaControllerImplLegacy.notifyAvailableSessionCommandsChanged(this.controller, this.controllerInfo, (MediaController.Listener) listener);
                return;
            default:
                // For example, kind 1 or 2 lands here and reports an extras change, never a
                // commands change.
                MediaControllerImplLegacy.notifyExtrasChanged(this.controller, this.controllerInfo, (MediaController.Listener) listener);
                return;
        }
    }
}
