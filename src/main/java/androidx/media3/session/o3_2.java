package androidx.media3.session;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.media3.common.Player;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Implementations for the default methods of {@link MediaLibraryService.MediaLibrarySession.Callback}.
 */
public final class o3_2 {

  public static MediaSession.ConnectionResult a(MediaLibraryService.MediaLibrarySession.Callback instance,
                                     MediaSession session,
                                     MediaSession.ControllerInfo controller) {
    return MediaSession.ConnectionResult.accept(
        new SessionCommands.Builder().addAllLibraryCommands().addAllSessionCommands().build(),
        new Player.Commands.Builder().addAllCommands().build());
  }

  public static ListenableFuture b(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      String parentId,
      @IntRange(from = 0) int page,
      @IntRange(from = 1) int pageSize,
      @Nullable MediaLibraryService.LibraryParams params) {
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture c(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      String mediaId) {
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture d(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      @Nullable MediaLibraryService.LibraryParams params) {
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture e(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      String query,
      @IntRange(from = 0) int page,
      @IntRange(from = 1) int pageSize,
      @Nullable MediaLibraryService.LibraryParams params) {
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture f(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      String parentId,
      @Nullable MediaLibraryService.LibraryParams params) {
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture g(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo browser,
      String parentId,
      @Nullable MediaLibraryService.LibraryParams params) {
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture h(
      MediaLibraryService.MediaLibrarySession.Callback instance,
      MediaLibraryService.MediaLibrarySession session,
      MediaSession.ControllerInfo controller,
      String uri) {
    return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
  }
}
