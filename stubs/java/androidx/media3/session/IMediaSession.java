/*
 * Stand-in for media3-session's IMediaSession binder interface (not served in this form): the calls a
 * controller sends its session, each with the calling controller and the call's sequence number.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;

import java.util.List;

/**
 * Not an IInterface here, and no call declares RemoteException, unlike media3's AIDL binder
 * interface; items, metadata and parameters travel as typed objects where that interface passes
 * them as Bundles.
 */
public interface IMediaSession {
    void play(IMediaController caller, int seq);

    void pause(IMediaController caller, int seq);

    void prepare(IMediaController caller, int seq);

    void stop(IMediaController caller, int seq);

    void release(IMediaController caller, int seq);

    void flushCommandQueue(IMediaController caller, int seq);

    void seekToDefaultPosition(IMediaController caller, int seq);

    void seekToDefaultPositionWithMediaItemIndex(IMediaController caller, int seq, int mediaItemIndex);

    void seekTo(IMediaController caller, int seq, long positionMs);

    void seekToNext(IMediaController caller, int seq);

    void seekToPrevious(IMediaController caller, int seq);

    void seekToNextMediaItem(IMediaController caller, int seq);

    void seekToPreviousMediaItem(IMediaController caller, int seq);

    void seekBack(IMediaController caller, int seq);

    void seekForward(IMediaController caller, int seq);

    void setPlayWhenReady(IMediaController caller, int seq, boolean playWhenReady);

    void setRepeatMode(IMediaController caller, int seq, int repeatMode);

    void setPlaybackParameters(IMediaController caller, int seq, PlaybackParameters playbackParameters);

    void setTrackSelectionParameters(IMediaController caller, int seq, TrackSelectionParameters parameters);

    void setPlaylistMetadata(IMediaController caller, int seq, MediaMetadata playlistMetadata);

    void setRating(IMediaController caller, int seq, Rating rating);

    void setVideoSurface(IMediaController caller, int seq, @Nullable Surface surface);

    void setDeviceVolume(IMediaController caller, int seq, int volume);

    void increaseDeviceVolume(IMediaController caller, int seq);

    void decreaseDeviceVolume(IMediaController caller, int seq);

    void setMediaItem(IMediaController caller, int seq, MediaItem mediaItem);

    void setMediaItems(IMediaController caller, int seq, List<MediaItem> mediaItems);

    void addMediaItemWithIndex(IMediaController caller, int seq, int index, MediaItem mediaItem);

    void addMediaItemsWithIndex(IMediaController caller, int seq, int index, List<MediaItem> mediaItems);

    void replaceMediaItem(IMediaController caller, int seq, int index, MediaItem mediaItem);

    void removeMediaItem(IMediaController caller, int seq, int index);

    void clearMediaItems(IMediaController caller, int seq);
}
