/*
 * Stand-in for media3-session's MediaSession (not served in this form): the controller handle, the
 * callbacks a session sends its controllers, and the session callback whose defaults are the
 * library's, in MediaSessionCallbackDefaults.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class MediaSession {

    /** A connected controller, reached through its callback. */
    public static final class ControllerInfo {
        final ControllerCb controllerCb;

        /**
         * This stub's controller carries only its callback, which it always expects. The library's
         * ControllerInfo also holds the controller's identity, versions and connection hints, and
         * its callback may be null.
         */
        public ControllerInfo(ControllerCb controllerCb) {
            this.controllerCb = controllerCb;
        }
    }

    /** What a session sends one controller; seq is the number of the call it answers or tells of. */
    public interface ControllerCb {
        void onDisconnected(int seq);

        void onRenderedFirstFrame(int seq);

        void onSessionResult(int seq, SessionResult result);

        void onLibraryResult(int seq, LibraryResult result);

        void onAvailableCommandsChangedFromPlayer(int seq, Player.Commands availableCommands);

        void onAvailableCommandsChangedFromSession(int seq, SessionCommands sessionCommands, Player.Commands playerCommands);

        void setCustomLayout(int seq, List<CommandButton> layout);

        void onSessionActivityChanged(int seq, PendingIntent sessionActivity);

        void onExtrasChanged(int seq, Bundle extras);

        void sendCustomCommand(int seq, SessionCommand command, Bundle args);

        void onPlayerChanged(int seq, @Nullable PlayerWrapper oldPlayerWrapper, PlayerWrapper playerWrapper);

        void onTimelineChanged(int seq, Timeline timeline, int reason);

        void onMediaItemTransition(int seq, @Nullable MediaItem mediaItem, int reason);

        void onPlayWhenReadyChanged(int seq, boolean playWhenReady, int reason);

        void onPlaybackStateChanged(int seq, int state, @Nullable PlaybackException playerError);

        void onIsPlayingChanged(int seq, boolean isPlaying);

        void onRepeatModeChanged(int seq, int repeatMode);

        void onShuffleModeEnabledChanged(int seq, boolean shuffleModeEnabled);

        void onPlayerError(int seq, @Nullable PlaybackException playerError);

        void onVideoSizeChanged(int seq, VideoSize videoSize);

        void onMediaMetadataChanged(int seq, MediaMetadata mediaMetadata);

        void onPlaylistMetadataChanged(int seq, MediaMetadata playlistMetadata);

        void onAudioAttributesChanged(int seq, AudioAttributes audioAttributes);

        void onPlaybackParametersChanged(int seq, PlaybackParameters playbackParameters);

        void onTrackSelectionParametersChanged(int seq, TrackSelectionParameters parameters);

        void onTracksChanged(int seq, Tracks tracks);

        void onDeviceInfoChanged(int seq, DeviceInfo deviceInfo);
    }

    /**
     * Only three of the library callback's many methods are declared here, so code built on this
     * stub can reach no other session callback method.
     */
    public interface Callback {
        /**
         * A raw list: MediaSessionCallbackDefaults.onSetMediaItems hands one on, and a typed parameter
         * would erase this result type there.
         */
        default ListenableFuture<List<MediaItem>> onAddMediaItems(MediaSession mediaSession, ControllerInfo controller, List mediaItems) {
            return MediaSessionCallbackDefaults.onAddMediaItems(this, mediaSession, controller, mediaItems);
        }

        default ListenableFuture<MediaItemsWithStartPosition> onSetMediaItems(MediaSession mediaSession, ControllerInfo controller, List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
            return MediaSessionCallbackDefaults.onSetMediaItems(this, mediaSession, controller, mediaItems, startIndex, startPositionMs);
        }

        default ListenableFuture<SessionResult> onSetRating(MediaSession session, ControllerInfo controller, Rating rating) {
            return MediaSessionCallbackDefaults.onSetRating(this, session, controller, rating);
        }
    }

    public static final class ConnectionResult {
        public final SessionCommands availableSessionCommands;
        public final Player.Commands availablePlayerCommands;

        private ConnectionResult(SessionCommands sessionCommands, Player.Commands playerCommands) {
            this.availableSessionCommands = sessionCommands;
            this.availablePlayerCommands = playerCommands;
        }

        public static ConnectionResult accept(SessionCommands availableSessionCommands, Player.Commands availablePlayerCommands) {
            return new ConnectionResult(availableSessionCommands, availablePlayerCommands);
        }
    }

    public static final class MediaItemsWithStartPosition {
        public final List<MediaItem> mediaItems;
        public final int startIndex;
        public final long startPositionMs;

        public MediaItemsWithStartPosition(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
            this.mediaItems = mediaItems;
            this.startIndex = startIndex;
            this.startPositionMs = startPositionMs;
        }
    }
}
