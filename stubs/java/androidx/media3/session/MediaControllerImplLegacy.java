/*
 * Stand-in for media3-session's MediaControllerImplLegacy (not served in this form): a controller of a
 * legacy (MediaSessionCompat) session. Its static members are the bodies of the controller's tasks:
 * each tells the listener it is given one part of the controller info it is given.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import java.util.List;

/**
 * Holds a MediaController and one ControllerInfo, and each static method forwards one piece of
 * state to the listener it is handed: the player notifications read a single field of the given
 * info's playerInfo, errors and transition reasons come in as arguments, and the session
 * notifications pass the controller itself along with the value. Captioning changes and session
 * events both arrive as onCustomCommand, with empty command extras. notifyDisconnected goes
 * through the controller's own listener dispatch rather than a passed listener. A new
 * ControllerInfo starts with a fresh playerInfo while its other fields are null.
 */
public class MediaControllerImplLegacy {
    final MediaController instance;
    ControllerInfo controllerInfo = new ControllerInfo();

    public MediaControllerImplLegacy(MediaController instance) {
        this.instance = instance;
    }

    /** What the controller knows of the legacy session. */
    public static final class ControllerInfo {
        public PlayerInfo playerInfo = new PlayerInfo();
        public SessionCommands availableSessionCommands;
        public Player.Commands availablePlayerCommands;
        public List<CommandButton> customLayout;
        public Bundle sessionExtras;
    }

    /** The legacy session's calls to this controller. */
    public static final class ControllerCompatCallback {
        final MediaControllerImplLegacy controller;

        public ControllerCompatCallback(MediaControllerImplLegacy controller) {
            this.controller = controller;
        }

        public static void notifySessionEvent(ControllerCompatCallback callback, String event, Bundle extras, MediaController.Listener listener) {
            listener.onCustomCommand(callback.controller.instance, new SessionCommand(event, Bundle.EMPTY), extras);
        }

        /** Captioning on or off, told as a custom command. */
        public static void notifyCaptioningEnabledChanged(ControllerCompatCallback callback, boolean enabled, MediaController.Listener listener) {
            Bundle args = new Bundle();
            args.putBoolean("enabled", enabled);
            listener.onCustomCommand(callback.controller.instance, new SessionCommand("onCaptioningEnabledChanged", Bundle.EMPTY), args);
        }
    }

    public static void notifyPlaybackStateChanged(ControllerInfo info, Player.Listener listener) {
        listener.onPlaybackStateChanged(info.playerInfo.playbackState);
    }

    public static void notifyPlayWhenReadyChanged(ControllerInfo info, Player.Listener listener) {
        listener.onPlayWhenReadyChanged(info.playerInfo.playWhenReady, info.playerInfo.playWhenReadyChangedReason);
    }

    public static void notifyIsPlayingChanged(ControllerInfo info, Player.Listener listener) {
        listener.onIsPlayingChanged(info.playerInfo.isPlaying);
    }

    public static void notifyShuffleModeEnabledChanged(ControllerInfo info, Player.Listener listener) {
        listener.onShuffleModeEnabledChanged(info.playerInfo.shuffleModeEnabled);
    }

    public static void notifyRepeatModeChanged(ControllerInfo info, Player.Listener listener) {
        listener.onRepeatModeChanged(info.playerInfo.repeatMode);
    }

    public static void notifyPlaybackParametersChanged(ControllerInfo info, Player.Listener listener) {
        listener.onPlaybackParametersChanged(info.playerInfo.playbackParameters);
    }

    public static void notifyMediaMetadataChanged(ControllerInfo info, Player.Listener listener) {
        listener.onMediaMetadataChanged(info.playerInfo.mediaMetadata);
    }

    public static void notifyPlaylistMetadataChanged(ControllerInfo info, Player.Listener listener) {
        listener.onPlaylistMetadataChanged(info.playerInfo.playlistMetadata);
    }

    public static void notifyIsLoadingChanged(ControllerInfo info, Player.Listener listener) {
        listener.onIsLoadingChanged(info.playerInfo.isLoading);
    }

    public static void notifyAudioAttributesChanged(ControllerInfo info, Player.Listener listener) {
        listener.onAudioAttributesChanged(info.playerInfo.audioAttributes);
    }

    public static void notifyDeviceInfoChanged(ControllerInfo info, Player.Listener listener) {
        listener.onDeviceInfoChanged(info.playerInfo.deviceInfo);
    }

    public static void notifyDeviceVolumeChanged(ControllerInfo info, Player.Listener listener) {
        listener.onDeviceVolumeChanged(info.playerInfo.deviceVolume, info.playerInfo.deviceMuted);
    }

    public static void notifyPlayerErrorChanged(PlaybackException error, Player.Listener listener) {
        listener.onPlayerErrorChanged(error);
    }

    public static void notifyPlayerError(PlaybackException error, Player.Listener listener) {
        listener.onPlayerError(error);
    }

    public static void notifyMediaItemTransition(ControllerInfo info, Integer reason, Player.Listener listener) {
        listener.onMediaItemTransition(info.playerInfo.currentMediaItem, reason);
    }

    /** From the old info's position to the new one's. */
    public static void notifyPositionDiscontinuity(ControllerInfo oldInfo, ControllerInfo newInfo, Integer reason, Player.Listener listener) {
        listener.onPositionDiscontinuity(oldInfo.playerInfo.newPositionInfo, newInfo.playerInfo.newPositionInfo, reason);
    }

    public static void notifyAvailableCommandsChanged(MediaControllerImplLegacy c, Player.Listener listener) {
        listener.onAvailableCommandsChanged(c.controllerInfo.availablePlayerCommands);
    }

    public static void notifyEvents(MediaControllerImplLegacy c, Player.Listener listener, FlagSet events) {
        listener.onEvents(events);
    }

    public static void notifyAvailableSessionCommandsChanged(MediaControllerImplLegacy c, ControllerInfo info, MediaController.Listener listener) {
        listener.onAvailableSessionCommandsChanged(c.instance, info.availableSessionCommands);
    }

    public static void notifySetCustomLayout(MediaControllerImplLegacy c, ControllerInfo info, MediaController.Listener listener) {
        listener.onSetCustomLayout(c.instance, info.customLayout);
    }

    public static void notifyExtrasChanged(MediaControllerImplLegacy c, ControllerInfo info, MediaController.Listener listener) {
        listener.onExtrasChanged(c.instance, info.sessionExtras);
    }

    public static void releaseController(MediaControllerImplLegacy c) {
        c.instance.release();
    }

    /** The legacy session is gone. */
    public static void notifyDisconnected(MediaControllerImplLegacy c) {
        c.instance.notifyControllerListener(listener -> listener.onDisconnected(c.instance));
    }
}
