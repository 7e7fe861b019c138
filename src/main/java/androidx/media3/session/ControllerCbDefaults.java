/*
 * Static counterparts of the session's controller callbacks that do nothing. Each takes the
 * controller callback and an int id first and the event data after. Because the checked
 * RemoteException is declared, Java callers must still catch or declare it.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.Nullable;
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

/**
 * Controller callbacks in which every method body is empty. No argument is read, so null, zero or
 * out-of-range values never fail here. The RemoteException in each throws clause is declared but
 * never raised.
 */
public final class ControllerCbDefaults {

    /**
     * Calls here return immediately, so callers see no ordering or delivery effects from them.
     */
    public static void onAudioAttributesChanged(MediaSession.ControllerCb controller, int id, AudioAttributes audioAttributes) throws RemoteException {
    }

    /**
     * No earlier command set is kept, so an unchanged set is dropped just like a changed one.
     */
    public static void onAvailableCommandsChangedFromPlayer(MediaSession.ControllerCb controller, int id, Player.Commands commands) throws RemoteException {
    }

    /**
     * Session commands and player commands are neither merged nor compared.
     */
    public static void onAvailableCommandsChangedFromSession(MediaSession.ControllerCb controller, int id, SessionCommands sessionCommands, Player.Commands commands) throws RemoteException {
    }

    /**
     * Any reason value, known or not, is accepted.
     */
    public static void onPlaybackSuppressionReasonChanged(MediaSession.ControllerCb controller, int id, int reason) throws RemoteException {
    }

    /**
     * Returns void, so a custom command sent through here yields no result.
     */
    public static void sendCustomCommand(MediaSession.ControllerCb controller, int id, SessionCommand session, Bundle bundle) throws RemoteException {
    }

    /**
     * The session result is not handed on.
     */
    public static void onSessionResult(MediaSession.ControllerCb controller, int id, SessionResult sessionResult) throws RemoteException {
    }

    /**
     * The list is raw and never read, so an empty list or any element type is accepted.
     */
    public static void setCustomLayout(MediaSession.ControllerCb controller, int id, List list) throws RemoteException {
    }

    /**
     * The device info is neither read nor stored.
     */
    public static void onDeviceInfoChanged(MediaSession.ControllerCb controller, int id, DeviceInfo deviceInfo) throws RemoteException {
    }

    /**
     * A negative volume, or a muted flag that contradicts it, is not rejected.
     */
    public static void onDeviceVolumeChanged(MediaSession.ControllerCb controller, int id, int volume, boolean muted) throws RemoteException {
    }

    /**
     * Any long, including zero or a negative increment, is accepted.
     */
    public static void onSeekBackIncrementChanged(MediaSession.ControllerCb controller, int id, long l) throws RemoteException {
    }

    public static void onIsLoadingChanged(MediaSession.ControllerCb controller, int id, boolean isLoading) throws RemoteException {
    }

    /**
     * The library result is not handed on.
     */
    public static void onLibraryResult(MediaSession.ControllerCb controller, int id, LibraryResult libraryResult) throws RemoteException {
    }

    /**
     * A null item is accepted, as the annotation allows and the body never reads it.
     */
    public static void onMediaItemTransition(MediaSession.ControllerCb controller, int id, @Nullable MediaItem mediaItem, int reason) throws RemoteException {
    }

    public static void onPlaybackParametersChanged(MediaSession.ControllerCb controller, int id, PlaybackParameters playbackParameters) throws RemoteException {
    }

    /**
     * Either wrapper may be null without effect, since neither is read.
     */
    public static void onPlayerChanged(MediaSession.ControllerCb controller, int id, @Nullable PlayerWrapper playerWrapper, PlayerWrapper playerWrapper2) throws RemoteException {
    }

    /**
     * The state and the nullable exception are both dropped.
     */
    public static void onPlaybackStateChanged(MediaSession.ControllerCb controller, int id, int state, @Nullable PlaybackException playbackException) throws RemoteException {
    }

    /**
     * A null exception is accepted like any other.
     */
    public static void onPlayerError(MediaSession.ControllerCb controller, int id, @Nullable PlaybackException playbackException) throws RemoteException {
    }

    /**
     * The two flags and the version are ignored, so any combination has the same outcome.
     */
    public static void onPlayerInfoChanged(MediaSession.ControllerCb controller, int id, PlayerInfo playerInfo, Player.Commands commands, boolean first, boolean second, int version) throws RemoteException {
    }

    public static void onMediaMetadataChanged(MediaSession.ControllerCb controller, int id, MediaMetadata mediaMetadata) throws RemoteException {
    }

    /**
     * Neither position nor the reason is compared or stored.
     */
    public static void onPositionDiscontinuity(MediaSession.ControllerCb controller, int id, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) throws RemoteException {
    }

    /**
     * Nothing is recorded, so disconnecting the same id twice has the same outcome as once.
     */
    public static void onDisconnected(MediaSession.ControllerCb controller, int id) throws RemoteException {
    }

    public static void onRenderedFirstFrame(MediaSession.ControllerCb controller, int id) throws RemoteException {
    }

    /**
     * The flag and the reason are ignored in any combination.
     */
    public static void onPlayWhenReadyChanged(MediaSession.ControllerCb controller, int id, boolean playWhenReady, int reason) throws RemoteException {
    }

    /**
     * The playlist metadata is dropped, not compared with the metadata given to
     * onMediaMetadataChanged.
     */
    public static void onPlaylistMetadataChanged(MediaSession.ControllerCb controller, int id, MediaMetadata mediaMetadata) throws RemoteException {
    }

    /**
     * The session position and both flags are discarded.
     */
    public static void onPeriodicSessionPositionInfoChanged(MediaSession.ControllerCb controller, int id, SessionPositionInfo sessionPositionInfo, boolean first, boolean second) throws RemoteException {
    }

    public static void onSeekForwardIncrementChanged(MediaSession.ControllerCb controller, int id, long l) throws RemoteException {
    }

    /**
     * Consecutive equal isPlaying values are not filtered, since nothing is stored.
     */
    public static void onIsPlayingChanged(MediaSession.ControllerCb controller, int id, boolean isPlaying) throws RemoteException {
    }

    /**
     * The repeat mode is not range-checked.
     */
    public static void onRepeatModeChanged(MediaSession.ControllerCb controller, int id, int repeatMode) throws RemoteException {
    }

    /**
     * The query string, count and nullable params are not checked; an empty string or a zero count
     * is accepted.
     */
    public static void onChildrenChanged(MediaSession.ControllerCb controller, int id, String str, int count, @Nullable MediaLibraryService.LibraryParams libraryParams) throws RemoteException {
    }

    /**
     * Has the same shape as onChildrenChanged, and its query and count are unchecked in the same
     * way.
     */
    public static void onSearchResultChanged(MediaSession.ControllerCb controller, int id, String str, int count, @Nullable MediaLibraryService.LibraryParams libraryParams) throws RemoteException {
    }

    /**
     * The intent is not read, so a null one does not fail here.
     */
    public static void onSessionActivityChanged(MediaSession.ControllerCb controller, int id, PendingIntent intent) throws RemoteException {
    }

    /**
     * The bundle is neither read nor kept.
     */
    public static void onExtrasChanged(MediaSession.ControllerCb controller, int id, Bundle bundle) throws RemoteException {
    }

    public static void onShuffleModeEnabledChanged(MediaSession.ControllerCb controller, int id, boolean shuffleModeEnabled) throws RemoteException {
    }

    public static void onTracksChanged(MediaSession.ControllerCb controller, int id, Tracks tracks) throws RemoteException {
    }

    /**
     * The timeline and its change reason are both ignored.
     */
    public static void onTimelineChanged(MediaSession.ControllerCb controller, int id, Timeline timeline, int reason) throws RemoteException {
    }

    public static void onTrackSelectionParametersChanged(MediaSession.ControllerCb controller, int id, TrackSelectionParameters trackSelectionParameters) throws RemoteException {
    }

    public static void onVideoSizeChanged(MediaSession.ControllerCb controller, int id, VideoSize videoSize) throws RemoteException {
    }

    /**
     * Any float, including NaN, is accepted and ignored.
     */
    public static void onVolumeChanged(MediaSession.ControllerCb controller, int id, float f) throws RemoteException {
    }
}
