package androidx.media3.session;

/**
 * Binds a MediaControllerImplBase to one of three calls chosen by kind.
 */
public final class SeekMediaItemOrBackTask implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase controller;
    // Selects which call run() dispatches to.
    public final int kind;

    public SeekMediaItemOrBackTask(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Kinds 0 and 1 are matched. Any other value selects sendSeekBack.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.sendSeekToNextMediaItem(this.controller, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.sendSeekToPreviousMediaItem(this.controller, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendSeekBack(this.controller, iMediaSession, i);
                return;
        }
    }
}
