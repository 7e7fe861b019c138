package androidx.media3.session;

/**
 * With kind 0, target must be a MediaSessionImpl; any other value treats target as a
 * MediaController and releases it.
 */
public final class PreparePlayerOrReleaseControllerTask implements Runnable {
    public final int kind;
    public final Object target;

    public PreparePlayerOrReleaseControllerTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MediaSessionImpl.preparePlayer((MediaSessionImpl) obj);
                return;
            default:
                ((MediaController) obj).release();
                return;
        }
    }
}
