package androidx.media3.session;

/**
 * n decides how t is cast: 0 means a legacy controller, 1 a MediaController to release, and
 * anything else a MediaSessionService.
 */
public final class z2_2 implements Runnable {
    public final int n;
    public final Object t;

    public z2_2(Object obj, int i) {
        this.n = i;
        this.t = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.n;
        Object obj = this.t;
        switch (i) {
            case 0:
                MediaControllerImplLegacy.notifyDisconnected((MediaControllerImplLegacy) obj);
                return;
            case 1:
                ((MediaController) obj).release();
                return;
            default:
                MediaSessionService.stopHosting((MediaSessionService) obj);
                return;
        }
    }
}
