/*
 * Stand-in for media3-session's MediaControllerStub (not served in this form): what a controller does
 * with its session's calls. Its short-named members are the ones the shrunk task classes call: each
 * hands the call to the controller it is given.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.Player;

import java.util.List;

public class MediaControllerStub implements IMediaController {

    public interface ControllerTask<T extends MediaControllerImplBase> {
        void run(T controller);
    }

    public static void m(MediaControllerImplBase controller, ControllerTask<MediaControllerImplBase> task) {
        task.run(controller);
    }

    public static void o(ConnectionState connectionState, MediaControllerImplBase controller) {
        controller.connectionState = connectionState;
    }

    public static void e(MediaControllerImplBase controller) {
        controller.instance.release();
    }

    public static void d(SessionPositionInfo sessionPositionInfo, MediaControllerImplBase controller) {
        controller.sessionPositionInfo = sessionPositionInfo;
    }

    /** The new player info; a part the session left out stays as it was. */
    public static void h(PlayerInfo playerInfo, PlayerInfo.BundlingExclusions exclusions, MediaControllerImplBase controller) {
        if (exclusions.isTimelineExcluded) {
            playerInfo.timeline = controller.playerInfo.timeline;
        }
        if (exclusions.areCurrentTracksExcluded) {
            playerInfo.currentTracks = controller.playerInfo.currentTracks;
        }
        controller.playerInfo = playerInfo;
    }

    public static void k(Player.Commands playerCommands, MediaControllerImplBase controller) {
        controller.playerCommands = playerCommands;
    }

    public static void f(SessionCommands sessionCommands, Player.Commands playerCommands, MediaControllerImplBase controller) {
        controller.playerCommands = playerCommands;
        controller.instance.notifyControllerListener(listener -> MediaControllerImplBase.p(controller, sessionCommands, listener));
    }

    public static void c(Bundle extras, MediaControllerImplBase controller) {
        controller.instance.notifyControllerListener(listener -> MediaControllerImplBase.B(controller, extras, listener));
    }

    public static void n(int seq, PendingIntent sessionActivity, MediaControllerImplBase controller) {
        controller.instance.notifyControllerListener(listener -> MediaControllerImplBase.c1(controller, sessionActivity, listener));
    }

    public static void i(int seq, List<CommandButton> layout, MediaControllerImplBase controller) {
        controller.instance.notifyControllerListener(listener -> listener.onSetCustomLayout(controller.instance, layout));
    }
}
