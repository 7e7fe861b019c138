/*
 * Stand-in for media3-session's MediaSessionStub (not served in this form): what a session does with
 * its controllers' calls. Its static members are the bodies of the session's tasks: each hands its
 * call to the session callback or the player it is given, or runs the task it is given.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public class MediaSessionStub {
    final List<IMediaController> connectedControllers = new ArrayList<>();

    public interface SessionTask<T, K extends MediaSessionImpl> {
        T run(K session, MediaSession.ControllerInfo controller, int seq);
    }

    public interface ControllerPlayerTask {
        void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller);
    }

    public interface MediaItemPlayerTask {
        void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems);
    }

    public interface MediaItemsWithStartPositionPlayerTask {
        void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition);
    }

    // Session tasks: the session callback's answer, as a future.

    /** Adding one item. */
    public static Object onAddMediaItem(MediaItem mediaItem, MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.callback.onAddMediaItems(session.instance, controller, ImmutableList.of(mediaItem));
    }

    /** Replacing one item. */
    public static Object onReplaceMediaItem(MediaItem mediaItem, MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.callback.onAddMediaItems(session.instance, controller, ImmutableList.of(mediaItem));
    }

    public static Object onSetMediaItem(MediaItem mediaItem, MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.callback.onSetMediaItems(session.instance, controller, ImmutableList.of(mediaItem), 0, 0);
    }

    /** Setting one item, from the start when resetPosition, else where the player is (-1: unset). */
    public static Object onSetMediaItem(MediaItem mediaItem, boolean resetPosition, MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.callback.onSetMediaItems(session.instance, controller, ImmutableList.of(mediaItem), resetPosition ? 0 : -1, resetPosition ? 0 : -1);
    }

    /** Adding items. */
    public static Object onAddMediaItems(List<MediaItem> mediaItems, MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.callback.onAddMediaItems(session.instance, controller, mediaItems);
    }

    /** Adding items at an index. */
    public static Object onAddMediaItemsWithIndex(List<MediaItem> mediaItems, MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.callback.onAddMediaItems(session.instance, controller, mediaItems);
    }

    public static Object onSetMediaItems(ImmutableList<MediaItem> mediaItems, MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.callback.onSetMediaItems(session.instance, controller, mediaItems, 0, 0);
    }

    public static Object onSetRating(Rating rating, MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.callback.onSetRating(session.instance, controller, rating);
    }

    public static Object onGetItem(String mediaId, MediaLibrarySessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.libraryCallback().onGetItem(session.libraryInstance(), controller, mediaId);
    }

    public static Object onUnsubscribe(String parentId, MediaLibrarySessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.libraryCallback().onUnsubscribe(session.libraryInstance(), controller, parentId);
    }

    public static Object onGetLibraryRoot(MediaLibraryService.LibraryParams params, MediaLibrarySessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.libraryCallback().onGetLibraryRoot(session.libraryInstance(), controller, params);
    }

    public static Object onSubscribe(String parentId, MediaLibraryService.LibraryParams params, MediaLibrarySessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.libraryCallback().onSubscribe(session.libraryInstance(), controller, parentId, params);
    }

    public static Object onSearch(String query, MediaLibraryService.LibraryParams params, MediaLibrarySessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return session.libraryCallback().onSearch(session.libraryInstance(), controller, query, params);
    }

    /** Runs the task and sends its session result to the controller when it is ready. */
    public static Object sendSessionResultWhenReady(SessionTask<ListenableFuture<SessionResult>, MediaSessionImpl> task, MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        ListenableFuture<SessionResult> future = task.run(session, controller, seq);
        future.addListener(() -> sendSessionResult(controller, seq, future), Runnable::run);
        return future;
    }

    /** Runs the task and sends its library result to the controller when it is ready. */
    public static Object sendLibraryResultWhenReady(SessionTask<ListenableFuture<LibraryResult>, MediaLibrarySessionImpl> task, MediaLibrarySessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        ListenableFuture<LibraryResult> future = task.run(session, controller, seq);
        future.addListener(() -> sendLibraryResult(controller, seq, future), Runnable::run);
        return future;
    }

    /** Runs the player task on the session's player: the call succeeds. */
    public static Object runPlayerTask(ControllerPlayerTask task, MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        task.run(session.playerWrapper, controller);
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
    }

    /** Runs the player task with the items the task's future gives. */
    public static Object handleMediaItemsWhenReady(SessionTask<ListenableFuture<List<MediaItem>>, MediaSessionImpl> task, MediaItemPlayerTask playerTask, MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return Util.transformFutureAsync(task.run(session, controller, seq), mediaItems -> handleMediaItems(session, controller, playerTask, mediaItems));
    }

    /** Runs the player task with the items and start position the task's future gives. */
    public static Object handleMediaItemsWithStartPositionWhenReady(SessionTask<ListenableFuture<MediaSession.MediaItemsWithStartPosition>, MediaSessionImpl> task, MediaItemsWithStartPositionPlayerTask playerTask, MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return Util.transformFutureAsync(task.run(session, controller, seq), mediaItems -> handleMediaItemsWithStartPosition(session, controller, playerTask, mediaItems));
    }

    public static ListenableFuture<SessionResult> handleMediaItems(MediaSessionImpl session, MediaSession.ControllerInfo controller, MediaItemPlayerTask playerTask, List<MediaItem> mediaItems) {
        playerTask.run(session.playerWrapper, controller, mediaItems);
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
    }

    public static ListenableFuture<SessionResult> handleMediaItemsWithStartPosition(MediaSessionImpl session, MediaSession.ControllerInfo controller, MediaItemsWithStartPositionPlayerTask playerTask, MediaSession.MediaItemsWithStartPosition mediaItems) {
        playerTask.run(session.playerWrapper, mediaItems);
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
    }

    public static void sendSessionResult(MediaSession.ControllerInfo controller, int seq, ListenableFuture<SessionResult> future) {
        // Futures.getUnchecked throws if the future failed or was cancelled, so the controller
        // then gets no result at all. The library instead sends it a result code for a cancelled
        // or failed task.
        controller.controllerCb.onSessionResult(seq, Futures.getUnchecked(future));
    }

    public static void sendLibraryResult(MediaSession.ControllerInfo controller, int seq, ListenableFuture<LibraryResult> future) {
        // As with session results, a failed or cancelled future throws here, where the library
        // answers the controller with an error result.
        controller.controllerCb.onLibraryResult(seq, Futures.getUnchecked(future));
    }

    // Player tasks: the call, done on the player.

    public static void play(PlayerWrapper playerWrapper) {
        playerWrapper.getWrappedPlayer().play();
    }

    public static void pause(PlayerWrapper playerWrapper) {
        playerWrapper.getWrappedPlayer().pause();
    }

    public static void stop(MediaSessionStub stub, MediaSession.ControllerInfo controller, PlayerWrapper playerWrapper) {
        playerWrapper.getWrappedPlayer().stop();
    }

    public static void setPlayWhenReady(boolean playWhenReady, PlayerWrapper playerWrapper) {
        playerWrapper.getWrappedPlayer().setPlayWhenReady(playWhenReady);
    }

    public static void setShuffleModeEnabled(boolean shuffleModeEnabled, PlayerWrapper playerWrapper) {
        playerWrapper.getWrappedPlayer().setShuffleModeEnabled(shuffleModeEnabled);
    }

    public static void setRepeatMode(int repeatMode, PlayerWrapper playerWrapper) {
        playerWrapper.getWrappedPlayer().setRepeatMode(repeatMode);
    }

    public static void seekToDefaultPosition(int mediaItemIndex, PlayerWrapper playerWrapper) {
        playerWrapper.getWrappedPlayer().seekToDefaultPosition(mediaItemIndex);
    }

    public static void setPlaylistMetadata(MediaMetadata playlistMetadata, PlayerWrapper playerWrapper) {
        playerWrapper.getWrappedPlayer().setPlaylistMetadata(playlistMetadata);
    }

    public static void setPlaybackParameters(PlaybackParameters playbackParameters, PlayerWrapper playerWrapper) {
        playerWrapper.getWrappedPlayer().setPlaybackParameters(playbackParameters);
    }

    public static void setVideoSurface(Surface surface, PlayerWrapper playerWrapper) {
        playerWrapper.getWrappedPlayer().setVideoSurface(surface);
    }

    public static void setTrackSelectionParameters(MediaSessionStub stub, TrackSelectionParameters parameters, PlayerWrapper playerWrapper) {
        playerWrapper.getWrappedPlayer().setTrackSelectionParameters(parameters);
    }

    public static void addMediaItems(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems) {
        playerWrapper.getWrappedPlayer().addMediaItems(mediaItems);
    }

    public static void setMediaItems(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems) {
        playerWrapper.getWrappedPlayer().setMediaItems(mediaItems);
    }

    public static void runOnPlayer(Consumer<PlayerWrapper> playerTask, PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller) {
        playerTask.accept(playerWrapper);
    }

    public static void removeMediaItem(MediaSessionStub stub, int index, PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller) {
        playerWrapper.getWrappedPlayer().removeMediaItem(index);
    }

    public static void seekToDefaultPosition(MediaSessionStub stub, int mediaItemIndex, PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller) {
        playerWrapper.getWrappedPlayer().seekToDefaultPosition(mediaItemIndex);
    }

    /** Adding items at an index. */
    public static void addMediaItemsWithIndex(MediaSessionStub stub, int index, PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems) {
        playerWrapper.getWrappedPlayer().addMediaItems(index, mediaItems);
    }

    /** Adding one item at an index. */
    public static void addMediaItemWithIndex(MediaSessionStub stub, int index, PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems) {
        playerWrapper.getWrappedPlayer().addMediaItems(index, mediaItems);
    }

    /** Replacing the item at an index. */
    public static void replaceMediaItem(MediaSessionStub stub, int index, PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems) {
        playerWrapper.getWrappedPlayer().removeMediaItem(index);
        playerWrapper.getWrappedPlayer().addMediaItems(index, mediaItems);
    }

    /** A controller that has connected. */
    public static void addConnectedController(MediaSessionStub stub, IMediaController controller) {
        stub.connectedControllers.add(controller);
    }
}
