package androidx.media3.session;

/**
 * The expected type of target depends on kind: 0 means a MediaSessionImpl, and any other value a
 * MediaController.
 */
public final class MarkReleasedOrReleaseControllerTask implements Runnable {
    public final int kind;
    public final Object target;

    public MarkReleasedOrReleaseControllerTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MediaSessionImpl.markReleased((MediaSessionImpl) obj);
                return;
            default:
                ((MediaController) obj).release();
                return;
        }
    }
}
