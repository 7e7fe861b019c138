package androidx.media3.session;

/**
 * Binds a MediaControllerImplBase to one of two calls chosen by kind.
 */
public final class PlayOrPauseTask implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase controller;
    // Selects which call run() dispatches to.
    public final int kind;

    public PlayOrPauseTask(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Kind 0 selects sendPlay. Every other value, not just 1, selects sendPause.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.sendPlay(this.controller, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendPause(this.controller, iMediaSession, i);
                return;
        }
    }
}
