package androidx.media3.session;

public final class ReleaseOrStopPlayerTask implements Runnable {
    public final int kind;
    public final Object target;

    public ReleaseOrStopPlayerTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void run() {
        // 0 and 1 each expect their own type in target. Every other value expects a
        // SequencedFutureManager and releases it.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.releaseController((MediaControllerImplBase) this.target);
                return;
            case 1:
                MediaSessionImpl.stopPlayer((MediaSessionImpl) this.target);
                return;
            default:
                ((SequencedFutureManager) this.target).release();
                return;
        }
    }
}
