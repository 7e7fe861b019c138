/*
 * Stand-in for media3-session's MediaController (not served in this form): holds its listener and
 * tells it when the controller is released. The listener's defaults are the library's, in
 * MediaControllerListenerDefaults.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class MediaController {
    final Listener listener;
    private boolean released;

    public MediaController(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only sets the flag and calls onDisconnected; media3's release also requires the application
     * thread and releases its link to the session.
     */
    public void release() {
        if (!released) {
            released = true;
            notifyControllerListener(listener -> notifyDisconnected(this, listener));
        }
    }

    void notifyControllerListener(Consumer<Listener> listenerConsumer) {
        listenerConsumer.accept(listener);
    }

    public static void notifyDisconnected(MediaController controller, Listener listener) {
        listener.onDisconnected(controller);
    }

    public interface Listener {
        default void onDisconnected(MediaController controller) {
            MediaControllerListenerDefaults.onDisconnected(this, controller);
        }

        default ListenableFuture<SessionResult> onSetCustomLayout(MediaController controller, List<CommandButton> layout) {
            return MediaControllerListenerDefaults.onSetCustomLayout(this, controller, layout);
        }

        default void onAvailableSessionCommandsChanged(MediaController controller, SessionCommands commands) {
            MediaControllerListenerDefaults.onAvailableSessionCommandsChanged(this, controller, commands);
        }

        default ListenableFuture<SessionResult> onCustomCommand(MediaController controller, SessionCommand command, Bundle args) {
            return MediaControllerListenerDefaults.onCustomCommand(this, controller, command, args);
        }

        default void onExtrasChanged(MediaController controller, Bundle extras) {
            MediaControllerListenerDefaults.onExtrasChanged(this, controller, extras);
        }

        default void onSessionActivityChanged(MediaController controller, PendingIntent sessionActivity) {
            MediaControllerListenerDefaults.onSessionActivityChanged(this, controller, sessionActivity);
        }
    }
}
