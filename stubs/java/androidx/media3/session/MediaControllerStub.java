/*
 * Stand-in for media3-session's MediaControllerStub (not served in this form): what a controller does
 * with its session's calls. Its static members are the bodies of the controller's tasks: each hands
 * the call to the controller it is given.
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

    public static void runControllerTask(MediaControllerImplBase controller, ControllerTask<MediaControllerImplBase> task) {
        task.run(controller);
    }

    public static void setConnectionState(ConnectionState connectionState, MediaControllerImplBase controller) {
        controller.connectionState = connectionState;
    }

    public static void releaseController(MediaControllerImplBase controller) {
        controller.instance.release();
    }

    public static void setSessionPositionInfo(SessionPositionInfo sessionPositionInfo, MediaControllerImplBase controller) {
        controller.sessionPositionInfo = sessionPositionInfo;
    }

    /** The new player info; a part the session left out stays as it was. */
    public static void setPlayerInfo(PlayerInfo playerInfo, PlayerInfo.BundlingExclusions exclusions, MediaControllerImplBase controller) {
        if (exclusions.isTimelineExcluded) {
            playerInfo.timeline = controller.playerInfo.timeline;
        }
        if (exclusions.areCurrentTracksExcluded) {
            playerInfo.currentTracks = controller.playerInfo.currentTracks;
        }
        controller.playerInfo = playerInfo;
    }

    public static void setPlayerCommands(Player.Commands playerCommands, MediaControllerImplBase controller) {
        controller.playerCommands = playerCommands;
    }

    /**
     * This stub passes the session commands only to listeners and keeps just the player commands,
     * while media3's controller also stores the session commands it is given.
     */
    public static void setAvailableCommands(SessionCommands sessionCommands, Player.Commands playerCommands, MediaControllerImplBase controller) {
        controller.playerCommands = playerCommands;
        controller.instance.notifyControllerListener(listener -> MediaControllerImplBase.notifyAvailableSessionCommandsChanged(controller, sessionCommands, listener));
    }

    public static void notifyExtrasChanged(Bundle extras, MediaControllerImplBase controller) {
        controller.instance.notifyControllerListener(listener -> MediaControllerImplBase.notifyExtrasChanged(controller, extras, listener));
    }

    public static void notifySessionActivityChanged(int seq, PendingIntent sessionActivity, MediaControllerImplBase controller) {
        controller.instance.notifyControllerListener(listener -> MediaControllerImplBase.notifySessionActivityChanged(controller, sessionActivity, listener));
    }

    /**
     * The sequence number is ignored here, and no result goes back to the session, unlike media3's
     * controller, which answers a custom-layout request under that number.
     */
    public static void notifySetCustomLayout(int seq, List<CommandButton> layout, MediaControllerImplBase controller) {
        controller.instance.notifyControllerListener(listener -> listener.onSetCustomLayout(controller.instance, layout));
    }
}
