package androidx.media3.session;

import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * A remote session task that carries an int index and a payload whose expected type depends on
 * kind.
 */
public final class MediaItemAtIndexTask implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final int index;
    public final int kind;
    public final Object payload;

    public MediaItemAtIndexTask(MediaControllerImplBase mediaControllerImplBase, int i, Object obj, int i2) {
        this.kind = i2;
        this.controller = mediaControllerImplBase;
        this.index = i;
        this.payload = obj;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        int i2 = this.kind;
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        int i3 = this.index;
        Object obj = this.payload;
        // 0 and 1 expect payload to be a MediaItem, and any other kind treats payload as a List. A
        // wrong pairing throws ClassCastException.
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
