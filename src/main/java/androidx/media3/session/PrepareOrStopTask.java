package androidx.media3.session;

/**
 * Binds a MediaControllerImplBase to one of two calls chosen by kind.
 */
public final class PrepareOrStopTask implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase controller;
    // Selects which call run() dispatches to.
    public final int kind;

    public PrepareOrStopTask(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Kind 0 selects sendPrepare. Every other value selects sendStop.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.sendPrepare(this.controller, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendStop(this.controller, iMediaSession, i);
                return;
        }
    }
}
