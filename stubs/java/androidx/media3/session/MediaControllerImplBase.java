/*
 * Stand-in for media3-session's MediaControllerImplBase (not served in this form): a controller of a
 * session in another process. Its static members are the bodies of the controller's tasks: a remote
 * session task sends one call to the session it is given; an event tells the listener it is given
 * one part of the player info it is given, or of this controller's.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;

import java.util.List;

public class MediaControllerImplBase {
    final MediaController instance;
    final MediaControllerStub controllerStub = new MediaControllerStub();
    PlayerInfo playerInfo = new PlayerInfo();
    Player.Commands playerCommands;
    ConnectionState connectionState;
    SessionPositionInfo sessionPositionInfo;

    public MediaControllerImplBase(MediaController instance) {
        this.instance = instance;
    }

    public interface RemoteSessionTask {
        void run(IMediaSession iSession, int seq) throws RemoteException;
    }

    /** Sends the surface while it exists, and none once it is gone. */
    public static final class SurfaceCallback {
        /**
         * The surface is fixed when the callback is made; media3's callback takes it from the
         * holder or texture when that surface is created or becomes available.
         */
        final MediaControllerImplBase controller;
        @Nullable final Surface surface;

        public SurfaceCallback(MediaControllerImplBase controller, @Nullable Surface surface) {
            this.controller = controller;
            this.surface = surface;
        }

        /** The surface holder's surface was created. */
        public static void sendSurfaceCreated(SurfaceCallback callback, IMediaSession iSession, int seq) {
            iSession.setVideoSurface(callback.controller.controllerStub, seq, callback.surface);
        }

        /** The surface holder's surface was destroyed. */
        public static void sendSurfaceDestroyed(SurfaceCallback callback, IMediaSession iSession, int seq) {
            iSession.setVideoSurface(callback.controller.controllerStub, seq, null);
        }

        /** The texture view's surface became available. */
        public static void sendSurfaceTextureAvailable(SurfaceCallback callback, IMediaSession iSession, int seq) {
            iSession.setVideoSurface(callback.controller.controllerStub, seq, callback.surface);
        }

        /** The texture view's surface was destroyed. */
        public static void sendSurfaceTextureDestroyed(SurfaceCallback callback, IMediaSession iSession, int seq) {
            iSession.setVideoSurface(callback.controller.controllerStub, seq, null);
        }
    }

    // Remote session tasks: one call to the session.

    public static void sendPlay(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.play(c.controllerStub, seq);
    }

    public static void sendPause(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.pause(c.controllerStub, seq);
    }

    public static void sendPrepare(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.prepare(c.controllerStub, seq);
    }

    public static void sendStop(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.stop(c.controllerStub, seq);
    }

    public static void sendRelease(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.release(c.controllerStub, seq);
    }

    public static void sendFlushCommandQueue(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.flushCommandQueue(c.controllerStub, seq);
    }

    public static void sendSeekToDefaultPosition(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekToDefaultPosition(c.controllerStub, seq);
    }

    public static void sendSeekToNext(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekToNext(c.controllerStub, seq);
    }

    public static void sendSeekToPrevious(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekToPrevious(c.controllerStub, seq);
    }

    public static void sendSeekToNextMediaItem(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekToNextMediaItem(c.controllerStub, seq);
    }

    public static void sendSeekToPreviousMediaItem(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekToPreviousMediaItem(c.controllerStub, seq);
    }

    public static void sendSeekBack(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekBack(c.controllerStub, seq);
    }

    public static void sendSeekForward(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekForward(c.controllerStub, seq);
    }

    public static void sendIncreaseDeviceVolume(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.increaseDeviceVolume(c.controllerStub, seq);
    }

    public static void sendDecreaseDeviceVolume(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.decreaseDeviceVolume(c.controllerStub, seq);
    }

    public static void sendClearMediaItems(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.clearMediaItems(c.controllerStub, seq);
    }

    /** Clears the video surface. */
    public static void sendClearVideoSurface(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        // Sends only the null surface; media3's clearVideoSurface also drops the surface holder or
        // texture view it was given and their callbacks.
        iSession.setVideoSurface(c.controllerStub, seq, null);
    }

    /** Clears the video surface holder's surface. */
    public static void sendClearVideoSurfaceHolder(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        // Always sends null; media3 clears only when the given holder is the one in use.
        iSession.setVideoSurface(c.controllerStub, seq, null);
    }

    public static void sendSeekTo(MediaControllerImplBase c, long positionMs, IMediaSession iSession, int seq) {
        iSession.seekTo(c.controllerStub, seq, positionMs);
    }

    public static void sendSetPlayWhenReady(MediaControllerImplBase c, boolean playWhenReady, IMediaSession iSession, int seq) {
        iSession.setPlayWhenReady(c.controllerStub, seq, playWhenReady);
    }

    public static void sendSetRepeatMode(MediaControllerImplBase c, int repeatMode, IMediaSession iSession, int seq) {
        iSession.setRepeatMode(c.controllerStub, seq, repeatMode);
    }

    public static void sendRemoveMediaItem(MediaControllerImplBase c, int index, IMediaSession iSession, int seq) {
        iSession.removeMediaItem(c.controllerStub, seq, index);
    }

    public static void sendSeekToDefaultPositionWithMediaItemIndex(MediaControllerImplBase c, int mediaItemIndex, IMediaSession iSession, int seq) {
        iSession.seekToDefaultPositionWithMediaItemIndex(c.controllerStub, seq, mediaItemIndex);
    }

    public static void sendSetDeviceVolume(MediaControllerImplBase c, int volume, IMediaSession iSession, int seq) {
        iSession.setDeviceVolume(c.controllerStub, seq, volume);
    }

    /** Setting the volume with volume flags; the session takes the volume alone. */
    public static void sendSetDeviceVolumeWithFlags(MediaControllerImplBase c, int volume, IMediaSession iSession, int seq) {
        // The flags never reach the session here; media3 sends them with setDeviceVolumeWithFlags.
        iSession.setDeviceVolume(c.controllerStub, seq, volume);
    }

    public static void sendAddMediaItemWithIndex(MediaControllerImplBase c, int index, MediaItem mediaItem, IMediaSession iSession, int seq) {
        iSession.addMediaItemWithIndex(c.controllerStub, seq, index, mediaItem);
    }

    public static void sendReplaceMediaItem(MediaControllerImplBase c, int index, MediaItem mediaItem, IMediaSession iSession, int seq) {
        iSession.replaceMediaItem(c.controllerStub, seq, index, mediaItem);
    }

    public static void sendAddMediaItemsWithIndex(MediaControllerImplBase c, int index, List<MediaItem> mediaItems, IMediaSession iSession, int seq) {
        iSession.addMediaItemsWithIndex(c.controllerStub, seq, index, mediaItems);
    }

    public static void sendSetMediaItems(MediaControllerImplBase c, List<MediaItem> mediaItems, IMediaSession iSession, int seq) {
        iSession.setMediaItems(c.controllerStub, seq, mediaItems);
    }

    public static void sendSetMediaItem(MediaControllerImplBase c, MediaItem mediaItem, IMediaSession iSession, int seq) {
        iSession.setMediaItem(c.controllerStub, seq, mediaItem);
    }

    public static void sendSetPlaybackParameters(MediaControllerImplBase c, PlaybackParameters playbackParameters, IMediaSession iSession, int seq) {
        iSession.setPlaybackParameters(c.controllerStub, seq, playbackParameters);
    }

    public static void sendSetRating(MediaControllerImplBase c, Rating rating, IMediaSession iSession, int seq) {
        iSession.setRating(c.controllerStub, seq, rating);
    }

    public static void sendSetVideoSurface(MediaControllerImplBase c, Surface surface, IMediaSession iSession, int seq) {
        iSession.setVideoSurface(c.controllerStub, seq, surface);
    }

    /** Sets the surface holder's surface. */
    public static void sendSetVideoSurfaceHolder(MediaControllerImplBase c, Surface surface, IMediaSession iSession, int seq) {
        iSession.setVideoSurface(c.controllerStub, seq, surface);
    }

    public static void sendSetTrackSelectionParameters(MediaControllerImplBase c, TrackSelectionParameters parameters, IMediaSession iSession, int seq) {
        iSession.setTrackSelectionParameters(c.controllerStub, seq, parameters);
    }

    public static void sendSetPlaylistMetadata(MediaControllerImplBase c, MediaMetadata playlistMetadata, IMediaSession iSession, int seq) {
        iSession.setPlaylistMetadata(c.controllerStub, seq, playlistMetadata);
    }

    // Events: one listener callback.

    public static void notifyTimelineChanged(PlayerInfo info, Player.Listener listener) {
        listener.onTimelineChanged(info.timeline, info.timelineChangeReason);
    }

    public static void notifyMediaItemTransition(PlayerInfo info, Player.Listener listener) {
        listener.onMediaItemTransition(info.currentMediaItem, info.mediaItemTransitionReason);
    }

    public static void notifyTracksChanged(PlayerInfo info, Player.Listener listener) {
        listener.onTracksChanged(info.currentTracks);
    }

    public static void notifyMediaMetadataChanged(PlayerInfo info, Player.Listener listener) {
        listener.onMediaMetadataChanged(info.mediaMetadata);
    }

    public static void notifyPlaylistMetadataChanged(PlayerInfo info, Player.Listener listener) {
        listener.onPlaylistMetadataChanged(info.playlistMetadata);
    }

    public static void notifyIsLoadingChanged(PlayerInfo info, Player.Listener listener) {
        listener.onIsLoadingChanged(info.isLoading);
    }

    public static void notifyLoadingChanged(PlayerInfo info, Player.Listener listener) {
        listener.onLoadingChanged(info.isLoading);
    }

    public static void notifyTrackSelectionParametersChanged(PlayerInfo info, Player.Listener listener) {
        listener.onTrackSelectionParametersChanged(info.trackSelectionParameters);
    }

    public static void notifyPlaybackStateChanged(PlayerInfo info, Player.Listener listener) {
        listener.onPlaybackStateChanged(info.playbackState);
    }

    public static void notifyPlayerStateChanged(PlayerInfo info, Player.Listener listener) {
        listener.onPlayerStateChanged(info.playWhenReady, info.playbackState);
    }

    public static void notifyPlayWhenReadyChanged(PlayerInfo info, Player.Listener listener) {
        listener.onPlayWhenReadyChanged(info.playWhenReady, info.playWhenReadyChangedReason);
    }

    public static void notifyPlaybackSuppressionReasonChanged(PlayerInfo info, Player.Listener listener) {
        listener.onPlaybackSuppressionReasonChanged(info.playbackSuppressionReason);
    }

    public static void notifyIsPlayingChanged(PlayerInfo info, Player.Listener listener) {
        listener.onIsPlayingChanged(info.isPlaying);
    }

    public static void notifyRepeatModeChanged(PlayerInfo info, Player.Listener listener) {
        listener.onRepeatModeChanged(info.repeatMode);
    }

    public static void notifyShuffleModeEnabledChanged(PlayerInfo info, Player.Listener listener) {
        listener.onShuffleModeEnabledChanged(info.shuffleModeEnabled);
    }

    public static void notifyPlayerError(PlayerInfo info, Player.Listener listener) {
        listener.onPlayerError(info.playerError);
    }

    public static void notifyPlayerErrorChanged(PlayerInfo info, Player.Listener listener) {
        listener.onPlayerErrorChanged(info.playerError);
    }

    public static void notifyPositionDiscontinuity(PlayerInfo info, Player.Listener listener) {
        listener.onPositionDiscontinuity(info.oldPositionInfo, info.newPositionInfo, info.discontinuityReason);
    }

    /** The callback that takes the reason alone. */
    public static void notifyPositionDiscontinuityReason(PlayerInfo info, Player.Listener listener) {
        listener.onPositionDiscontinuity(info.discontinuityReason);
    }

    public static void notifyPlaybackParametersChanged(PlayerInfo info, Player.Listener listener) {
        listener.onPlaybackParametersChanged(info.playbackParameters);
    }

    public static void notifySeekBackIncrementChanged(PlayerInfo info, Player.Listener listener) {
        listener.onSeekBackIncrementChanged(info.seekBackIncrementMs);
    }

    public static void notifySeekForwardIncrementChanged(PlayerInfo info, Player.Listener listener) {
        listener.onSeekForwardIncrementChanged(info.seekForwardIncrementMs);
    }

    public static void notifyMaxSeekToPreviousPositionChanged(PlayerInfo info, Player.Listener listener) {
        listener.onMaxSeekToPreviousPositionChanged(info.maxSeekToPreviousPositionMs);
    }

    public static void notifyAudioAttributesChanged(PlayerInfo info, Player.Listener listener) {
        listener.onAudioAttributesChanged(info.audioAttributes);
    }

    public static void notifyVolumeChanged(PlayerInfo info, Player.Listener listener) {
        listener.onVolumeChanged(info.volume);
    }

    public static void notifyDeviceInfoChanged(PlayerInfo info, Player.Listener listener) {
        listener.onDeviceInfoChanged(info.deviceInfo);
    }

    public static void notifyDeviceVolumeChanged(PlayerInfo info, Player.Listener listener) {
        listener.onDeviceVolumeChanged(info.deviceVolume, info.deviceMuted);
    }

    public static void notifyVideoSizeChanged(PlayerInfo info, Player.Listener listener) {
        listener.onVideoSizeChanged(info.videoSize);
    }

    public static void notifyCues(PlayerInfo info, Player.Listener listener) {
        listener.onCues(info.cues);
    }

    public static void notifyTimelineChanged(PlayerInfo info, int reason, Player.Listener listener) {
        listener.onTimelineChanged(info.timeline, reason);
    }

    public static void notifyPositionDiscontinuity(PlayerInfo info, int reason, Player.Listener listener) {
        listener.onPositionDiscontinuity(info.oldPositionInfo, info.newPositionInfo, reason);
    }

    public static void notifyPlayWhenReadyChanged(PlayerInfo info, int reason, Player.Listener listener) {
        listener.onPlayWhenReadyChanged(info.playWhenReady, reason);
    }

    public static void notifyMediaItemTransition(MediaItem mediaItem, PlayerInfo info, Player.Listener listener) {
        listener.onMediaItemTransition(mediaItem, info.mediaItemTransitionReason);
    }

    /** Muting or unmuting, told with the current volume. */
    public static void notifyDeviceMutedChanged(MediaControllerImplBase c, boolean muted, Player.Listener listener) {
        listener.onDeviceVolumeChanged(c.playerInfo.deviceVolume, muted);
    }

    public static void notifyPlayerStateChanged(MediaControllerImplBase c, boolean playWhenReady, Player.Listener listener) {
        listener.onPlayerStateChanged(playWhenReady, c.playerInfo.playbackState);
    }

    public static void notifyDeviceVolumeChanged(MediaControllerImplBase c, int volume, Player.Listener listener) {
        listener.onDeviceVolumeChanged(volume, c.playerInfo.deviceMuted);
    }

    public static void notifyMediaItemTransition(MediaControllerImplBase c, int reason, Player.Listener listener) {
        listener.onMediaItemTransition(c.playerInfo.currentMediaItem, reason);
    }

    public static void notifyPlayWhenReadyChanged(MediaControllerImplBase c, int reason, Player.Listener listener) {
        listener.onPlayWhenReadyChanged(c.playerInfo.playWhenReady, reason);
    }

    public static void notifyDeviceVolumeChanged(MediaControllerImplBase c, Player.Listener listener) {
        listener.onDeviceVolumeChanged(c.playerInfo.deviceVolume, c.playerInfo.deviceMuted);
    }

    public static void notifyAvailableCommandsChanged(MediaControllerImplBase c, Player.Listener listener) {
        listener.onAvailableCommandsChanged(c.playerCommands);
    }

    public static void notifyPlaylistMetadataChanged(MediaMetadata playlistMetadata, Player.Listener listener) {
        listener.onPlaylistMetadataChanged(playlistMetadata);
    }

    public static void notifyTrackSelectionParametersChanged(TrackSelectionParameters parameters, Player.Listener listener) {
        listener.onTrackSelectionParametersChanged(parameters);
    }

    public static void notifyPlaybackParametersChanged(PlaybackParameters playbackParameters, Player.Listener listener) {
        listener.onPlaybackParametersChanged(playbackParameters);
    }

    /** A new playback speed, told as the playback parameters that hold it. */
    public static void notifyPlaybackSpeedChanged(PlaybackParameters playbackParameters, Player.Listener listener) {
        listener.onPlaybackParametersChanged(playbackParameters);
    }

    public static void notifyRepeatModeChanged(int repeatMode, Player.Listener listener) {
        listener.onRepeatModeChanged(repeatMode);
    }

    public static void notifyRenderedFirstFrame(Player.Listener listener) {
        listener.onRenderedFirstFrame();
    }

    public static void notifyEvents(MediaControllerImplBase c, Player.Listener listener, FlagSet events) {
        listener.onEvents(events);
    }

    public static void notifyExtrasChanged(MediaControllerImplBase c, Bundle extras, MediaController.Listener listener) {
        listener.onExtrasChanged(c.instance, extras);
    }

    public static void notifyAvailableSessionCommandsChanged(MediaControllerImplBase c, SessionCommands commands, MediaController.Listener listener) {
        listener.onAvailableSessionCommandsChanged(c.instance, commands);
    }

    public static void notifySessionActivityChanged(MediaControllerImplBase c, PendingIntent sessionActivity, MediaController.Listener listener) {
        listener.onSessionActivityChanged(c.instance, sessionActivity);
    }

    public static void releaseController(MediaControllerImplBase c) {
        c.instance.release();
    }
}
