package androidx.media3.session;

public final class e2_2 implements Runnable {
    public final int n;
    public final Object t;

    public e2_2(Object obj, int i) {
        this.n = i;
        this.t = obj;
    }

    public final void run() {
        // Values 0, 1 and 2 all release the controller. Any other value expects t to be a
        // MediaControllerImplLegacy.
        switch (this.n) {
            case 0:
            case 1:
                ((MediaController) this.t).release();
                return;
            case 2:
                ((MediaController) this.t).release();
                return;
            default:
                MediaControllerImplLegacy.releaseController((MediaControllerImplLegacy) this.t);
                return;
        }
    }
}
