/*
 * Stand-in for media3-session's MediaSessionImpl (not served in this form). Its short-named members
 * are the ones the shrunk task classes call: each tells the controller callback it is given, or acts
 * on the session it is given.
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

    public static void e(Player.Commands commands, MediaSession.ControllerCb controller, int seq) {
        controller.onAvailableCommandsChangedFromPlayer(seq, commands);
    }

    public static void b(SessionCommands sessionCommands, Player.Commands playerCommands, MediaSession.ControllerCb controller, int seq) {
        controller.onAvailableCommandsChangedFromSession(seq, sessionCommands, playerCommands);
    }

    /** The custom layout, sent to every controller. */
    public static void g(List<CommandButton> layout, MediaSession.ControllerCb controller, int seq) {
        controller.setCustomLayout(seq, layout);
    }

    /** The custom layout, sent to one controller. */
    public static void p(List<CommandButton> layout, MediaSession.ControllerCb controller, int seq) {
        controller.setCustomLayout(seq, layout);
    }

    public static void h(MediaSessionImpl session, MediaSession.ControllerCb controller, int seq) {
        controller.onPlayerChanged(seq, null, session.playerWrapper);
    }

    public static void j(PendingIntent sessionActivity, MediaSession.ControllerCb controller, int seq) {
        controller.onSessionActivityChanged(seq, sessionActivity);
    }

    /** The session extras, sent to every controller. */
    public static void q(Bundle extras, MediaSession.ControllerCb controller, int seq) {
        controller.onExtrasChanged(seq, extras);
    }

    /** The session extras, sent to one controller. */
    public static void r(Bundle extras, MediaSession.ControllerCb controller, int seq) {
        controller.onExtrasChanged(seq, extras);
    }

    public static void a(PlayerWrapper oldPlayerWrapper, PlayerWrapper playerWrapper, MediaSession.ControllerCb controller, int seq) {
        controller.onPlayerChanged(seq, oldPlayerWrapper, playerWrapper);
    }

    /** A custom command, sent to every controller. */
    public static void k(SessionCommand command, Bundle args, MediaSession.ControllerCb controller, int seq) {
        controller.sendCustomCommand(seq, command, args);
    }

    /** A custom command, sent to one controller. */
    public static void n(SessionCommand command, Bundle args, MediaSession.ControllerCb controller, int seq) {
        controller.sendCustomCommand(seq, command, args);
    }

    public static void c(MediaSessionImpl session) {
        session.released = true;
    }

    public static void i(MediaSessionImpl session) {
        session.applicationHandler.removeCallbacksAndMessages(null);
    }

    public static void l(MediaSessionImpl session) {
        session.playerWrapper.getWrappedPlayer().stop();
    }

    public static void s(MediaSessionImpl session) {
        session.playerWrapper.getWrappedPlayer().prepare();
    }

    public static void m(MediaSessionImpl session, PlayerWrapper playerWrapper) {
        session.playerWrapper = playerWrapper;
    }

    /** The player's changes, each sent to a controller. */
    public static final class PlayerListener {
        private PlayerListener() {
        }

        public static void b(int playbackState, MediaSession.ControllerCb controller, int seq) {
            controller.onPlaybackStateChanged(seq, playbackState, null);
        }

        public static void r(int repeatMode, MediaSession.ControllerCb controller, int seq) {
            controller.onRepeatModeChanged(seq, repeatMode);
        }

        public static void k(boolean shuffleModeEnabled, MediaSession.ControllerCb controller, int seq) {
            controller.onShuffleModeEnabledChanged(seq, shuffleModeEnabled);
        }

        public static void w(boolean isPlaying, MediaSession.ControllerCb controller, int seq) {
            controller.onIsPlayingChanged(seq, isPlaying);
        }

        public static void c(VideoSize videoSize, MediaSession.ControllerCb controller, int seq) {
            controller.onVideoSizeChanged(seq, videoSize);
        }

        public static void g(PlaybackException error, MediaSession.ControllerCb controller, int seq) {
            controller.onPlayerError(seq, error);
        }

        public static void h(MediaMetadata mediaMetadata, MediaSession.ControllerCb controller, int seq) {
            controller.onMediaMetadataChanged(seq, mediaMetadata);
        }

        public static void p(MediaMetadata playlistMetadata, MediaSession.ControllerCb controller, int seq) {
            controller.onPlaylistMetadataChanged(seq, playlistMetadata);
        }

        public static void i(AudioAttributes audioAttributes, MediaSession.ControllerCb controller, int seq) {
            controller.onAudioAttributesChanged(seq, audioAttributes);
        }

        public static void m(PlaybackParameters playbackParameters, MediaSession.ControllerCb controller, int seq) {
            controller.onPlaybackParametersChanged(seq, playbackParameters);
        }

        public static void s(TrackSelectionParameters parameters, MediaSession.ControllerCb controller, int seq) {
            controller.onTrackSelectionParametersChanged(seq, parameters);
        }

        public static void t(Tracks tracks, MediaSession.ControllerCb controller, int seq) {
            controller.onTracksChanged(seq, tracks);
        }

        public static void v(DeviceInfo deviceInfo, MediaSession.ControllerCb controller, int seq) {
            controller.onDeviceInfoChanged(seq, deviceInfo);
        }

        public static void e(Timeline timeline, int reason, MediaSession.ControllerCb controller, int seq) {
            controller.onTimelineChanged(seq, timeline, reason);
        }

        public static void n(MediaItem mediaItem, int reason, MediaSession.ControllerCb controller, int seq) {
            controller.onMediaItemTransition(seq, mediaItem, reason);
        }

        public static void o(int reason, PlayerWrapper playerWrapper, MediaSession.ControllerCb controller, int seq) {
            controller.onPlayWhenReadyChanged(seq, playerWrapper.getWrappedPlayer().getPlayWhenReady(), reason);
        }
    }
}
