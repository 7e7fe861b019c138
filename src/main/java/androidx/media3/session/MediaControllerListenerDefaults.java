/*
 * These are static fallbacks for MediaController.Listener callbacks. The void methods do nothing,
 * and the two future-returning ones complete at once with a not-supported SessionResult. No method
 * reads its arguments.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.util.UnstableApi;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/** Default implementations of controller callbacks. */
public final class MediaControllerListenerDefaults {

  public static void onAvailableSessionCommandsChanged(
      MediaController.Listener instance, MediaController controller, SessionCommands commands) {}

  public static void onDisconnected(MediaController.Listener instance, MediaController controller) {}

  @UnstableApi
  public static void onSessionActivityChanged(
      MediaController.Listener instance, MediaController controller, PendingIntent pendingIntent) {}

  public static ListenableFuture onSetCustomLayout(
      MediaController.Listener instance, MediaController controller, List layout) {
    // The future is already done when it is returned, so callers never wait, and the layout list
    // is not inspected.
    return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static void onExtrasChanged(MediaController.Listener instance, MediaController controller, Bundle extras) {}


  public static ListenableFuture onCustomCommand(
      MediaController.Listener instance,
      MediaController controller,
      SessionCommand command,
      Bundle args) {
    // Gives the same immediate not-supported result as onSetCustomLayout, whatever command and
    // args are passed.
    return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
  }

}
