/*
 * Static fallback versions of session callback methods, each given the callback, session and
 * controller explicitly. onSetMediaItems calls onAddMediaItems on the callback passed in, so
 * whatever that callback does to the items decides the items set here. Connections and player
 * commands are allowed in full, while rating, custom command and playback resumption requests are
 * refused.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class MediaSessionCallbackDefaults {

    public static MediaSession.ConnectionResult onConnect(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controller) {
        // Grants every session command and every player command to any controller; nothing about
        // the controller is inspected.
        return MediaSession.ConnectionResult.accept(
            new SessionCommands.Builder()
                .addAllSessionCommands()
                .build(),
            new Player.Commands.Builder()
                .addAllCommands()
                .build()
        );
    }

    @UnstableApi
    public static ListenableFuture onSetMediaItems(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controller, List list, int startIndex, long startPositionMs) {
        // The items come from callback.onAddMediaItems, so this result depends on that call. The
        // resolved list is paired with startIndex and startPositionMs exactly as passed in, for
        // example index 2 and 5000 ms.
        return Util.transformFutureAsync(
            callback.onAddMediaItems(mediaSession, controller, list),
            list2 -> Futures.immediateFuture(
                new MediaSession.MediaItemsWithStartPosition(list2, startIndex, startPositionMs)
            )
        );
    }

    public static ListenableFuture onSetRating(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controller, Rating rating) {
        // The rating, session and controller are ignored, and every call yields
        // RESULT_ERROR_NOT_SUPPORTED.
        return Futures.immediateFuture(
            new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED)
        );
    }

    public static ListenableFuture onSetRating(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controller, String mediaId, Rating rating) {
        // The mediaId and rating are ignored, and every call gives the same
        // RESULT_ERROR_NOT_SUPPORTED result as the single-argument rating variant.
        return Futures.immediateFuture(
            new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED)
        );
    }

    public static ListenableFuture onCustomCommand(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controller, SessionCommand customCommand, Bundle args) {
        // Any custom command and its bundle get the same RESULT_ERROR_NOT_SUPPORTED result.
        return Futures.immediateFuture(
            new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED)
        );
    }

    @UnstableApi
    public static ListenableFuture onPlaybackResumption(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controller) {
        // Fails at once instead of resuming, so a caller always receives a failed future with
        // UnsupportedOperationException.
        return Futures.immediateFailedFuture(new UnsupportedOperationException());
    }

    public static ListenableFuture onAddMediaItems(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controller, List list) {
        // The cast treats every element as a MediaItem. The first item with no localConfiguration
        // fails the whole call, so with three items where only the second lacks it, the third is
        // never checked.
        for (MediaItem mediaItem : (List<MediaItem>) list) {
            if (mediaItem.localConfiguration == null) {
                return Futures.immediateFailedFuture(new UnsupportedOperationException());
            }
        }
        // An empty list passes the loop and succeeds. The future holds the same list object that
        // was passed in.
        return Futures.immediateFuture(list);
    }

    /**
     * Does nothing with any of its arguments.
     */
    public static void onPostConnect(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controller) {
    }

    public static void onDisconnected(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controller) {
    }

    /**
     * Always RESULT_SUCCESS, whatever command is passed in.
     */
    @Deprecated
    public static int onPlayerCommandRequest(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controller, int playerCommand) {
        return SessionResult.RESULT_SUCCESS;
    }
}
