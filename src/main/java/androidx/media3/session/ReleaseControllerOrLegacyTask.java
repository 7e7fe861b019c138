/*
 * Runs one release action on the stored object when executed as a Runnable: a MediaController
 * release for kinds 0 to 2, or a legacy controller release for any other kind.
 */
package androidx.media3.session;

public final class ReleaseControllerOrLegacyTask implements Runnable {
    public final int kind;
    public final Object controller;

    public ReleaseControllerOrLegacyTask(Object obj, int i) {
        this.kind = i;
        this.controller = obj;
    }

    public final void run() {
        // Values 0, 1 and 2 all release the controller. Any other value expects controller to be a
        // MediaControllerImplLegacy.
        switch (this.kind) {
            case 0:
            case 1:
                ((MediaController) this.controller).release();
                return;
            // Kind 2 does the same as 0 and 1; the separate label changes nothing.
            case 2:
                ((MediaController) this.controller).release();
                return;
            default:
                MediaControllerImplLegacy.releaseController((MediaControllerImplLegacy) this.controller);
                return;
        }
    }
}
