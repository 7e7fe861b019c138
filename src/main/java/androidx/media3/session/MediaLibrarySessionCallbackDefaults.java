/*
 * Static defaults for MediaLibrarySession.Callback. onConnect accepts a controller with every
 * library, session and player command. Each browsing method completes at once with a not-supported
 * LibraryResult error. No method reads its session, controller or request arguments, so the result
 * depends only on which method is called.
 */
package androidx.media3.session;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.media3.common.Player;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Implementations for the default methods of {@link MediaLibraryService.MediaLibrarySession.Callback}.
 */
public final class MediaLibrarySessionCallbackDefaults {

  public static MediaSession.ConnectionResult onConnect(MediaLibraryService.MediaLibrarySession.Callback instance,
                                     MediaSession session,
                                     MediaSession.ControllerInfo controller) {
    // Both builders start empty and add all commands, so the accepted sets never depend on the
    // session or controller. This differs from MediaSessionCallbackDefaults.onConnect in that
    // library commands are added as well.
    return MediaSession.ConnectionResult.accept(
        new SessionCommands.Builder().addAllLibraryCommands().addAllSessionCommands().build(),
        new Player.Commands.Builder().addAllCommands().build());
  }

  public static ListenableFuture onGetChildren(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      String parentId,
      @IntRange(from = 0) int page,
      @IntRange(from = 1) int pageSize,
      @Nullable MediaLibraryService.LibraryParams params) {
    // page and pageSize carry range annotations, page at least 0 and pageSize at least 1, but
    // nothing here checks them. Any values, and a null params, give the same error.
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture onGetItem(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      String mediaId) {
    // mediaId is never looked up, so every id yields the same immediate error.
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture onGetLibraryRoot(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      @Nullable MediaLibraryService.LibraryParams params) {
    // No root item is built, and params may be null because it is not read.
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture onGetSearchResult(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      String query,
      @IntRange(from = 0) int page,
      @IntRange(from = 1) int pageSize,
      @Nullable MediaLibraryService.LibraryParams params) {
    // As in onGetChildren, query, page, pageSize and params are all ignored.
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture onSubscribe(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      String parentId,
      @Nullable MediaLibraryService.LibraryParams params) {
    // Nothing is recorded for this subscription, and the result is the same error that
    // onUnsubscribe returns.
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture onSearch(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      String query,
      @Nullable MediaLibraryService.LibraryParams params) {
    // No search is started here, so the query and params have no effect on the result.
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture onUnsubscribe(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      String parentId) {
    // The result is the same not-supported error for any parentId.
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }
}
