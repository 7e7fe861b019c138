package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Holds a controller and its ControllerInfo for one of two listener calls.
 */
public final class s2_2 implements Consumer {
    public final MediaControllerImplLegacy.ControllerInfo u;
    public final MediaControllerImplLegacy t;
    // Selects which call accept() dispatches to.
    public final int n;

    public s2_2(MediaControllerImplLegacy mediaControllerImplLegacy, MediaControllerImplLegacy.ControllerInfo mediaSessionManager, int kind) {
        this.n = kind;
        this.t = mediaControllerImplLegacy;
        this.u = mediaSessionManager;
    }

    @Override
    public final void accept(Object listener) {
        // Both arms receive the same t and u. Only kind 0 selects
        // notifyAvailableSessionCommandsChanged; every other value selects notifyExtrasChanged.
        switch (this.n) {
            case 0:
                MediaControllerImplLegacy.notifyAvailableSessionCommandsChanged(this.t, this.u, (MediaController.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.notifyExtrasChanged(this.t, this.u, (MediaController.Listener) listener);
                return;
        }
    }
}
