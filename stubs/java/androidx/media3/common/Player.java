/*
 * Stand-in for media3-common's Player (media3-common is not served): the player operations that the
 * session hands on, the listener callbacks that the controller sends, and the command set.
 */
package androidx.media3.common;

import android.view.Surface;

import androidx.annotation.Nullable;

import java.util.List;

public interface Player {
    void play();

    void pause();

    void prepare();

    void stop();

    void seekTo(long positionMs);

    void seekToDefaultPosition(int mediaItemIndex);

    void seekToNext();

    void seekToNextMediaItem();

    void seekToPrevious();

    void seekToPreviousMediaItem();

    void seekBack();

    void seekForward();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    void setRepeatMode(int repeatMode);

    void setPlaylistMetadata(MediaMetadata playlistMetadata);

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    void setVideoSurface(@Nullable Surface surface);

    void setMediaItems(List<MediaItem> mediaItems);

    void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs);

    void addMediaItems(List<MediaItem> mediaItems);

    void addMediaItems(int index, List<MediaItem> mediaItems);

    void removeMediaItem(int index);

    void clearMediaItems();

    /**
     * All callbacks here are abstract, so an implementer must override each one; in media3 every
     * Player.Listener method has an empty default, and onEvents there takes the player and an
     * Events object rather than bare flags.
     */
    interface Listener {
        void onEvents(FlagSet events);

        void onTimelineChanged(Timeline timeline, int reason);

        void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason);

        void onTracksChanged(Tracks tracks);

        void onMediaMetadataChanged(MediaMetadata mediaMetadata);

        void onPlaylistMetadataChanged(MediaMetadata mediaMetadata);

        void onIsLoadingChanged(boolean isLoading);

        void onLoadingChanged(boolean isLoading);

        void onAvailableCommandsChanged(Commands availableCommands);

        void onTrackSelectionParametersChanged(TrackSelectionParameters parameters);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlaybackStateChanged(int playbackState);

        void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

        void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason);

        void onIsPlayingChanged(boolean isPlaying);

        void onRepeatModeChanged(int repeatMode);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPlayerError(PlaybackException error);

        void onPlayerErrorChanged(@Nullable PlaybackException error);

        void onPositionDiscontinuity(int reason);

        void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        void onSeekBackIncrementChanged(long seekBackIncrementMs);

        void onSeekForwardIncrementChanged(long seekForwardIncrementMs);

        void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs);

        void onAudioAttributesChanged(AudioAttributes audioAttributes);

        void onVolumeChanged(float volume);

        void onDeviceInfoChanged(DeviceInfo deviceInfo);

        void onDeviceVolumeChanged(int volume, boolean muted);

        void onVideoSizeChanged(VideoSize videoSize);

        void onRenderedFirstFrame();

        void onCues(List<?> cues);
    }

    /** A playback position, passed on as it is. */
    final class PositionInfo {
    }

    /** The commands a player accepts: here either all or none. */
    final class Commands {
        /**
         * Commands keeps a single all-or-none flag; media3's Commands holds a set of single
         * commands that Builder.add and contains work on.
         */
        public final boolean allCommands;

        Commands(boolean allCommands) {
            this.allCommands = allCommands;
        }

        public static final class Builder {
            private boolean allCommands;

            public Builder addAllCommands() {
                allCommands = true;
                return this;
            }

            public Commands build() {
                return new Commands(allCommands);
            }
        }
    }
}
