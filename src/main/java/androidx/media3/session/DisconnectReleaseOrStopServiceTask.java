package androidx.media3.session;

/**
 * kind decides how target is cast: 0 means a legacy controller, 1 a MediaController to release,
 * and anything else a MediaSessionService.
 */
public final class DisconnectReleaseOrStopServiceTask implements Runnable {
    public final int kind;
    public final Object target;

    public DisconnectReleaseOrStopServiceTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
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
