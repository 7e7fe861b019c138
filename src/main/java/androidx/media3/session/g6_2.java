package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

/**
 * Stateless. n and t are two separate instances with identical behavior, so either may be used for
 * either interface.
 */
public final class g6_2 implements MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Bundleable.Creator {
    public static final g6_2 n = new g6_2();
    public static final g6_2 t = new g6_2();

    public g6_2() {
    }

    public final Bundleable fromBundle(Bundle bundle) {
        return PlayerInfo.fromBundle(bundle);
    }

    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
