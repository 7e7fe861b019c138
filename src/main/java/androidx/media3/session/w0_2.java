package androidx.media3.session;

import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * A remote session task that carries an int u and a payload v whose expected type depends on n.
 */
public final class w0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase t;
    public final int u;
    public final int n;
    public final Object v;

    public w0_2(MediaControllerImplBase mediaControllerImplBase, int i, Object obj, int i2) {
        this.n = i2;
        this.t = mediaControllerImplBase;
        this.u = i;
        this.v = obj;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        int i2 = this.n;
        MediaControllerImplBase mediaControllerImplBase = this.t;
        int i3 = this.u;
        Object obj = this.v;
        // 0 and 1 expect v to be a MediaItem, and any other n treats v as a List. A wrong pairing
        // throws ClassCastException.
        switch (i2) {
            case 0:
                MediaControllerImplBase.sendAddMediaItemWithIndex(mediaControllerImplBase, i3, (MediaItem) obj, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.sendReplaceMediaItem(mediaControllerImplBase, i3, (MediaItem) obj, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendAddMediaItemsWithIndex(mediaControllerImplBase, i3, (List) obj, iMediaSession, i);
                return;
        }
    }
}
