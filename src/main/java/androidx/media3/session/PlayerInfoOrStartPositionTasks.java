/*
 * Pairs two stateless helpers: rebuilding a PlayerInfo from a Bundle, and applying media items
 * with a start index and position to a PlayerWrapper.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

/**
 * Stateless. PLAYER_INFO_CREATOR and SET_MEDIA_ITEMS_WITH_START_POSITION are two separate
 * instances with identical behavior, so either may be used for either interface.
 */
public final class PlayerInfoOrStartPositionTasks implements MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Bundleable.Creator {
    public static final PlayerInfoOrStartPositionTasks PLAYER_INFO_CREATOR = new PlayerInfoOrStartPositionTasks();
    public static final PlayerInfoOrStartPositionTasks SET_MEDIA_ITEMS_WITH_START_POSITION = new PlayerInfoOrStartPositionTasks();

    public PlayerInfoOrStartPositionTasks() {
    }

    /**
     * Returns the PlayerInfo that PlayerInfo.fromBundle builds from the bundle.
     */
    public final Bundleable fromBundle(Bundle bundle) {
        return PlayerInfo.fromBundle(bundle);
    }

    /**
     * Hands the wrapper and the items with their start position to MediaUtils as given.
     */
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
