package androidx.media3.session;

/**
 * Holds a controller and an int u. n only selects the static call and is never passed on.
 */
public final class v0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase t;
    public final int u;
    public final int n;

    public v0_2(MediaControllerImplBase mediaControllerImplBase, int i, int i2) {
        this.n = i2;
        this.t = mediaControllerImplBase;
        this.u = i;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        int i2 = this.n;
        MediaControllerImplBase mediaControllerImplBase = this.t;
        int i3 = this.u;
        // Any n other than 0 runs the default call, so unknown selectors are not rejected.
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
