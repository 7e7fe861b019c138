package androidx.media3.session;

/**
 * Binds a MediaControllerImplBase to one of three calls chosen by kind.
 */
public final class SeekForwardReleaseOrFlushTask implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase controller;
    // Selects which call run() dispatches to.
    public final int kind;

    public SeekForwardReleaseOrFlushTask(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.kind;
        // Kinds 0 and 1 are matched. Any other value selects sendFlushCommandQueue.
        switch (kind) {
            case 0:
                MediaControllerImplBase.sendSeekForward(this.controller, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.sendRelease(this.controller, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendFlushCommandQueue(this.controller, iMediaSession, i);
                return;
        }
    }
}
