/* Stand-in for media3-session's PlayerInfo (not served in this form): the player state a session sends its controllers. */
package androidx.media3.session;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Bundleable;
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

public final class PlayerInfo implements Bundleable {
    public Timeline timeline;
    public int timelineChangeReason;
    @Nullable public MediaItem currentMediaItem;
    public int mediaItemTransitionReason;
    public Tracks currentTracks;
    public MediaMetadata mediaMetadata;
    public MediaMetadata playlistMetadata;
    public boolean isLoading;
    public TrackSelectionParameters trackSelectionParameters;
    public int playbackState;
    public boolean playWhenReady;
    public int playWhenReadyChangedReason;
    public int playbackSuppressionReason;
    public boolean isPlaying;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    @Nullable public PlaybackException playerError;
    public Player.PositionInfo oldPositionInfo;
    public Player.PositionInfo newPositionInfo;
    public int discontinuityReason;
    public PlaybackParameters playbackParameters;
    public long seekBackIncrementMs;
    public long seekForwardIncrementMs;
    public long maxSeekToPreviousPositionMs;
    public AudioAttributes audioAttributes;
    public float volume;
    public DeviceInfo deviceInfo;
    public int deviceVolume;
    public boolean deviceMuted;
    public VideoSize videoSize;
    public List<?> cues;

    public static PlayerInfo fromBundle(Bundle bundle) {
        // In this stub each field is set from the bundle key of its own name, and a field the
        // bundle lacks stays null, 0 or false; media3's PlayerInfo reads its own keys and falls
        // back to defaults such as Timeline.EMPTY.
        return MediaUtils.readFields(new PlayerInfo(), bundle);
    }

    /** Which parts a session left out when it sent a PlayerInfo. */
    public static final class BundlingExclusions implements Bundleable {
        public boolean isTimelineExcluded;
        public boolean areCurrentTracksExcluded;

        public static BundlingExclusions fromBundle(Bundle bundle) {
            return MediaUtils.readFields(new BundlingExclusions(), bundle);
        }
    }
}
