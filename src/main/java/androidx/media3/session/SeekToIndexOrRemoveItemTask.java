package androidx.media3.session;

/**
 * Holds a controller and an int index. kind only selects the static call and is never passed on.
 */
public final class SeekToIndexOrRemoveItemTask implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final int index;
    public final int kind;

    public SeekToIndexOrRemoveItemTask(MediaControllerImplBase mediaControllerImplBase, int i, int i2) {
        this.kind = i2;
        this.controller = mediaControllerImplBase;
        this.index = i;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        int i2 = this.kind;
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        int i3 = this.index;
        // Any kind other than 0 runs the default call, so unknown selectors are not rejected.
        switch (i2) {
            case 0:
                MediaControllerImplBase.sendSeekToDefaultPositionWithMediaItemIndex(mediaControllerImplBase, i3, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendRemoveMediaItem(mediaControllerImplBase, i3, iMediaSession, i);
                return;
        }
    }
}
