/*
 * Stand-in for media3-session's MediaSessionImpl (not served in this form). Its static members are
 * the bodies of the session's tasks: each tells the controller callback it is given, or acts on the
 * session it is given.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.List;

public class MediaSessionImpl {
    final MediaSession instance;
    final MediaSession.Callback callback;
    final Handler applicationHandler;
    PlayerWrapper playerWrapper;
    boolean released;

    public MediaSessionImpl(MediaSession instance, MediaSession.Callback callback, PlayerWrapper playerWrapper, Handler applicationHandler) {
        this.instance = instance;
        this.callback = callback;
        this.playerWrapper = playerWrapper;
        this.applicationHandler = applicationHandler;
    }

    public interface RemoteControllerTask {
        void run(MediaSession.ControllerCb controller, int seq) throws RemoteException;
    }

    public static void notifyAvailableCommandsChangedFromPlayer(Player.Commands commands, MediaSession.ControllerCb controller, int seq) {
        controller.onAvailableCommandsChangedFromPlayer(seq, commands);
    }

    public static void notifyAvailableCommandsChangedFromSession(SessionCommands sessionCommands, Player.Commands playerCommands, MediaSession.ControllerCb controller, int seq) {
        controller.onAvailableCommandsChangedFromSession(seq, sessionCommands, playerCommands);
    }

    /** The custom layout, sent to every controller. */
    public static void broadcastCustomLayout(List<CommandButton> layout, MediaSession.ControllerCb controller, int seq) {
        controller.setCustomLayout(seq, layout);
    }

    /** The custom layout, sent to one controller. */
    public static void sendCustomLayout(List<CommandButton> layout, MediaSession.ControllerCb controller, int seq) {
        controller.setCustomLayout(seq, layout);
    }

    public static void notifyPlayerChanged(MediaSessionImpl session, MediaSession.ControllerCb controller, int seq) {
        controller.onPlayerChanged(seq, null, session.playerWrapper);
    }

    public static void notifySessionActivityChanged(PendingIntent sessionActivity, MediaSession.ControllerCb controller, int seq) {
        controller.onSessionActivityChanged(seq, sessionActivity);
    }

    /** The session extras, sent to every controller. */
    public static void broadcastSessionExtras(Bundle extras, MediaSession.ControllerCb controller, int seq) {
        controller.onExtrasChanged(seq, extras);
    }

    /** The session extras, sent to one controller. */
    public static void sendSessionExtras(Bundle extras, MediaSession.ControllerCb controller, int seq) {
        controller.onExtrasChanged(seq, extras);
    }

    public static void notifyPlayerChanged(PlayerWrapper oldPlayerWrapper, PlayerWrapper playerWrapper, MediaSession.ControllerCb controller, int seq) {
        controller.onPlayerChanged(seq, oldPlayerWrapper, playerWrapper);
    }

    /** A custom command, sent to every controller. */
    public static void broadcastCustomCommand(SessionCommand command, Bundle args, MediaSession.ControllerCb controller, int seq) {
        controller.sendCustomCommand(seq, command, args);
    }

    /** A custom command, sent to one controller. */
    public static void sendCustomCommand(SessionCommand command, Bundle args, MediaSession.ControllerCb controller, int seq) {
        controller.sendCustomCommand(seq, command, args);
    }

    public static void markReleased(MediaSessionImpl session) {
        session.released = true;
    }

    public static void removeApplicationHandlerCallbacks(MediaSessionImpl session) {
        session.applicationHandler.removeCallbacksAndMessages(null);
    }

    public static void stopPlayer(MediaSessionImpl session) {
        session.playerWrapper.getWrappedPlayer().stop();
    }

    public static void preparePlayer(MediaSessionImpl session) {
        session.playerWrapper.getWrappedPlayer().prepare();
    }

    public static void setPlayerWrapper(MediaSessionImpl session, PlayerWrapper playerWrapper) {
        session.playerWrapper = playerWrapper;
    }

    /** The player's changes, each sent to a controller. */
    public static final class PlayerListener {
        private PlayerListener() {
        }

        public static void notifyPlaybackStateChanged(int playbackState, MediaSession.ControllerCb controller, int seq) {
            // The error is always null here. The library passes the player's current error along
            // with the new playback state.
            controller.onPlaybackStateChanged(seq, playbackState, null);
        }

        public static void notifyRepeatModeChanged(int repeatMode, MediaSession.ControllerCb controller, int seq) {
            controller.onRepeatModeChanged(seq, repeatMode);
        }

        public static void notifyShuffleModeEnabledChanged(boolean shuffleModeEnabled, MediaSession.ControllerCb controller, int seq) {
            controller.onShuffleModeEnabledChanged(seq, shuffleModeEnabled);
        }

        public static void notifyIsPlayingChanged(boolean isPlaying, MediaSession.ControllerCb controller, int seq) {
            controller.onIsPlayingChanged(seq, isPlaying);
        }

        public static void notifyVideoSizeChanged(VideoSize videoSize, MediaSession.ControllerCb controller, int seq) {
            controller.onVideoSizeChanged(seq, videoSize);
        }

        public static void notifyPlayerError(PlaybackException error, MediaSession.ControllerCb controller, int seq) {
            controller.onPlayerError(seq, error);
        }

        public static void notifyMediaMetadataChanged(MediaMetadata mediaMetadata, MediaSession.ControllerCb controller, int seq) {
            controller.onMediaMetadataChanged(seq, mediaMetadata);
        }

        public static void notifyPlaylistMetadataChanged(MediaMetadata playlistMetadata, MediaSession.ControllerCb controller, int seq) {
            controller.onPlaylistMetadataChanged(seq, playlistMetadata);
        }

        public static void notifyAudioAttributesChanged(AudioAttributes audioAttributes, MediaSession.ControllerCb controller, int seq) {
            controller.onAudioAttributesChanged(seq, audioAttributes);
        }

        public static void notifyPlaybackParametersChanged(PlaybackParameters playbackParameters, MediaSession.ControllerCb controller, int seq) {
            controller.onPlaybackParametersChanged(seq, playbackParameters);
        }

        public static void notifyTrackSelectionParametersChanged(TrackSelectionParameters parameters, MediaSession.ControllerCb controller, int seq) {
            controller.onTrackSelectionParametersChanged(seq, parameters);
        }

        public static void notifyTracksChanged(Tracks tracks, MediaSession.ControllerCb controller, int seq) {
            controller.onTracksChanged(seq, tracks);
        }

        public static void notifyDeviceInfoChanged(DeviceInfo deviceInfo, MediaSession.ControllerCb controller, int seq) {
            controller.onDeviceInfoChanged(seq, deviceInfo);
        }

        public static void notifyTimelineChanged(Timeline timeline, int reason, MediaSession.ControllerCb controller, int seq) {
            controller.onTimelineChanged(seq, timeline, reason);
        }

        public static void notifyMediaItemTransition(MediaItem mediaItem, int reason, MediaSession.ControllerCb controller, int seq) {
            controller.onMediaItemTransition(seq, mediaItem, reason);
        }

        public static void notifyPlayWhenReadyChanged(int reason, PlayerWrapper playerWrapper, MediaSession.ControllerCb controller, int seq) {
            controller.onPlayWhenReadyChanged(seq, playerWrapper.getWrappedPlayer().getPlayWhenReady(), reason);
        }
    }
}
