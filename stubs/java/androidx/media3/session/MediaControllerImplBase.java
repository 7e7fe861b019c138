/*
 * Stand-in for media3-session's MediaControllerImplBase (not served in this form): a controller of a
 * session in another process. Its short-named members are the ones the shrunk task classes call: a
 * remote session task sends one call to the session it is given; an event tells the listener it is
 * given one part of the player info it is given, or of this controller's.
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
        final MediaControllerImplBase controller;
        @Nullable final Surface surface;

        public SurfaceCallback(MediaControllerImplBase controller, @Nullable Surface surface) {
            this.controller = controller;
            this.surface = surface;
        }

        /** The surface holder's surface was created. */
        public static void a(SurfaceCallback callback, IMediaSession iSession, int seq) {
            iSession.setVideoSurface(callback.controller.controllerStub, seq, callback.surface);
        }

        /** The surface holder's surface was destroyed. */
        public static void b(SurfaceCallback callback, IMediaSession iSession, int seq) {
            iSession.setVideoSurface(callback.controller.controllerStub, seq, null);
        }

        /** The texture view's surface became available. */
        public static void c(SurfaceCallback callback, IMediaSession iSession, int seq) {
            iSession.setVideoSurface(callback.controller.controllerStub, seq, callback.surface);
        }

        /** The texture view's surface was destroyed. */
        public static void d(SurfaceCallback callback, IMediaSession iSession, int seq) {
            iSession.setVideoSurface(callback.controller.controllerStub, seq, null);
        }
    }

    // Remote session tasks: one call to the session.

    public static void H0(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.play(c.controllerStub, seq);
    }

    public static void g0(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.pause(c.controllerStub, seq);
    }

    public static void m1(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.prepare(c.controllerStub, seq);
    }

    public static void R0(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.stop(c.controllerStub, seq);
    }

    public static void L(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.release(c.controllerStub, seq);
    }

    public static void K0(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.flushCommandQueue(c.controllerStub, seq);
    }

    public static void D0(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekToDefaultPosition(c.controllerStub, seq);
    }

    public static void b(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekToNext(c.controllerStub, seq);
    }

    public static void c0(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekToPrevious(c.controllerStub, seq);
    }

    public static void q(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekToNextMediaItem(c.controllerStub, seq);
    }

    public static void a(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekToPreviousMediaItem(c.controllerStub, seq);
    }

    public static void V(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekBack(c.controllerStub, seq);
    }

    public static void i1(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.seekForward(c.controllerStub, seq);
    }

    public static void C(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.increaseDeviceVolume(c.controllerStub, seq);
    }

    public static void i0(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.decreaseDeviceVolume(c.controllerStub, seq);
    }

    public static void w0(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.clearMediaItems(c.controllerStub, seq);
    }

    /** Clears the video surface. */
    public static void Q(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.setVideoSurface(c.controllerStub, seq, null);
    }

    /** Clears the video surface holder's surface. */
    public static void W(MediaControllerImplBase c, IMediaSession iSession, int seq) {
        iSession.setVideoSurface(c.controllerStub, seq, null);
    }

    public static void U(MediaControllerImplBase c, long positionMs, IMediaSession iSession, int seq) {
        iSession.seekTo(c.controllerStub, seq, positionMs);
    }

    public static void B0(MediaControllerImplBase c, boolean playWhenReady, IMediaSession iSession, int seq) {
        iSession.setPlayWhenReady(c.controllerStub, seq, playWhenReady);
    }

    public static void I0(MediaControllerImplBase c, int repeatMode, IMediaSession iSession, int seq) {
        iSession.setRepeatMode(c.controllerStub, seq, repeatMode);
    }

    public static void N(MediaControllerImplBase c, int index, IMediaSession iSession, int seq) {
        iSession.removeMediaItem(c.controllerStub, seq, index);
    }

    public static void U0(MediaControllerImplBase c, int mediaItemIndex, IMediaSession iSession, int seq) {
        iSession.seekToDefaultPositionWithMediaItemIndex(c.controllerStub, seq, mediaItemIndex);
    }

    public static void x0(MediaControllerImplBase c, int volume, IMediaSession iSession, int seq) {
        iSession.setDeviceVolume(c.controllerStub, seq, volume);
    }

    public static void a0(MediaControllerImplBase c, int volume, IMediaSession iSession, int seq) {
        iSession.setDeviceVolume(c.controllerStub, seq, volume);
    }

    public static void K(MediaControllerImplBase c, int index, MediaItem mediaItem, IMediaSession iSession, int seq) {
        iSession.addMediaItemWithIndex(c.controllerStub, seq, index, mediaItem);
    }

    public static void Q0(MediaControllerImplBase c, int index, MediaItem mediaItem, IMediaSession iSession, int seq) {
        iSession.replaceMediaItem(c.controllerStub, seq, index, mediaItem);
    }

    public static void r0(MediaControllerImplBase c, int index, List<MediaItem> mediaItems, IMediaSession iSession, int seq) {
        iSession.addMediaItemsWithIndex(c.controllerStub, seq, index, mediaItems);
    }

    public static void E(MediaControllerImplBase c, List<MediaItem> mediaItems, IMediaSession iSession, int seq) {
        iSession.setMediaItems(c.controllerStub, seq, mediaItems);
    }

    public static void n0(MediaControllerImplBase c, MediaItem mediaItem, IMediaSession iSession, int seq) {
        iSession.setMediaItem(c.controllerStub, seq, mediaItem);
    }

    public static void A(MediaControllerImplBase c, PlaybackParameters playbackParameters, IMediaSession iSession, int seq) {
        iSession.setPlaybackParameters(c.controllerStub, seq, playbackParameters);
    }

    public static void M0(MediaControllerImplBase c, Rating rating, IMediaSession iSession, int seq) {
        iSession.setRating(c.controllerStub, seq, rating);
    }

    public static void Z(MediaControllerImplBase c, Surface surface, IMediaSession iSession, int seq) {
        iSession.setVideoSurface(c.controllerStub, seq, surface);
    }

    /** Sets the surface holder's surface. */
    public static void u0(MediaControllerImplBase c, Surface surface, IMediaSession iSession, int seq) {
        iSession.setVideoSurface(c.controllerStub, seq, surface);
    }

    public static void f0(MediaControllerImplBase c, TrackSelectionParameters parameters, IMediaSession iSession, int seq) {
        iSession.setTrackSelectionParameters(c.controllerStub, seq, parameters);
    }

    public static void h(MediaControllerImplBase c, MediaMetadata playlistMetadata, IMediaSession iSession, int seq) {
        iSession.setPlaylistMetadata(c.controllerStub, seq, playlistMetadata);
    }

    // Events: one listener callback.

    public static void k(PlayerInfo info, Player.Listener listener) {
        listener.onTimelineChanged(info.timeline, info.timelineChangeReason);
    }

    public static void m(PlayerInfo info, Player.Listener listener) {
        listener.onMediaItemTransition(info.currentMediaItem, info.mediaItemTransitionReason);
    }

    public static void L0(PlayerInfo info, Player.Listener listener) {
        listener.onTracksChanged(info.currentTracks);
    }

    public static void u(PlayerInfo info, Player.Listener listener) {
        listener.onMediaMetadataChanged(info.mediaMetadata);
    }

    public static void n(PlayerInfo info, Player.Listener listener) {
        listener.onPlaylistMetadataChanged(info.playlistMetadata);
    }

    public static void O(PlayerInfo info, Player.Listener listener) {
        listener.onIsLoadingChanged(info.isLoading);
    }

    public static void v(PlayerInfo info, Player.Listener listener) {
        listener.onLoadingChanged(info.isLoading);
    }

    public static void G(PlayerInfo info, Player.Listener listener) {
        listener.onTrackSelectionParametersChanged(info.trackSelectionParameters);
    }

    public static void l0(PlayerInfo info, Player.Listener listener) {
        listener.onPlaybackStateChanged(info.playbackState);
    }

    public static void d(PlayerInfo info, Player.Listener listener) {
        listener.onPlayerStateChanged(info.playWhenReady, info.playbackState);
    }

    public static void E0(PlayerInfo info, Player.Listener listener) {
        listener.onPlayWhenReadyChanged(info.playWhenReady, info.playWhenReadyChangedReason);
    }

    public static void Y0(PlayerInfo info, Player.Listener listener) {
        listener.onPlaybackSuppressionReasonChanged(info.playbackSuppressionReason);
    }

    public static void W0(PlayerInfo info, Player.Listener listener) {
        listener.onIsPlayingChanged(info.isPlaying);
    }

    public static void F0(PlayerInfo info, Player.Listener listener) {
        listener.onRepeatModeChanged(info.repeatMode);
    }

    public static void l1(PlayerInfo info, Player.Listener listener) {
        listener.onShuffleModeEnabledChanged(info.shuffleModeEnabled);
    }

    public static void e0(PlayerInfo info, Player.Listener listener) {
        listener.onPlayerError(info.playerError);
    }

    public static void V0(PlayerInfo info, Player.Listener listener) {
        listener.onPlayerErrorChanged(info.playerError);
    }

    public static void O0(PlayerInfo info, Player.Listener listener) {
        listener.onPositionDiscontinuity(info.oldPositionInfo, info.newPositionInfo, info.discontinuityReason);
    }

    public static void b0(PlayerInfo info, Player.Listener listener) {
        listener.onPositionDiscontinuity(info.discontinuityReason);
    }

    public static void e(PlayerInfo info, Player.Listener listener) {
        listener.onPlaybackParametersChanged(info.playbackParameters);
    }

    public static void S0(PlayerInfo info, Player.Listener listener) {
        listener.onSeekBackIncrementChanged(info.seekBackIncrementMs);
    }

    public static void r(PlayerInfo info, Player.Listener listener) {
        listener.onSeekForwardIncrementChanged(info.seekForwardIncrementMs);
    }

    public static void c(PlayerInfo info, Player.Listener listener) {
        listener.onMaxSeekToPreviousPositionChanged(info.maxSeekToPreviousPositionMs);
    }

    public static void H(PlayerInfo info, Player.Listener listener) {
        listener.onAudioAttributesChanged(info.audioAttributes);
    }

    public static void F(PlayerInfo info, Player.Listener listener) {
        listener.onVolumeChanged(info.volume);
    }

    public static void z(PlayerInfo info, Player.Listener listener) {
        listener.onDeviceInfoChanged(info.deviceInfo);
    }

    public static void h1(PlayerInfo info, Player.Listener listener) {
        listener.onDeviceVolumeChanged(info.deviceVolume, info.deviceMuted);
    }

    public static void C0(PlayerInfo info, Player.Listener listener) {
        listener.onVideoSizeChanged(info.videoSize);
    }

    public static void v0(PlayerInfo info, Player.Listener listener) {
        listener.onCues(info.cues);
    }

    public static void P(PlayerInfo info, int reason, Player.Listener listener) {
        listener.onTimelineChanged(info.timeline, reason);
    }

    public static void e1(PlayerInfo info, int reason, Player.Listener listener) {
        listener.onPositionDiscontinuity(info.oldPositionInfo, info.newPositionInfo, reason);
    }

    public static void h0(PlayerInfo info, int reason, Player.Listener listener) {
        listener.onPlayWhenReadyChanged(info.playWhenReady, reason);
    }

    public static void f(MediaItem mediaItem, PlayerInfo info, Player.Listener listener) {
        listener.onMediaItemTransition(mediaItem, info.mediaItemTransitionReason);
    }

    public static void P0(MediaControllerImplBase c, boolean muted, Player.Listener listener) {
        listener.onDeviceVolumeChanged(c.playerInfo.deviceVolume, muted);
    }

    public static void o0(MediaControllerImplBase c, boolean playWhenReady, Player.Listener listener) {
        listener.onPlayerStateChanged(playWhenReady, c.playerInfo.playbackState);
    }

    public static void i(MediaControllerImplBase c, int volume, Player.Listener listener) {
        listener.onDeviceVolumeChanged(volume, c.playerInfo.deviceMuted);
    }

    public static void A0(MediaControllerImplBase c, int reason, Player.Listener listener) {
        listener.onMediaItemTransition(c.playerInfo.currentMediaItem, reason);
    }

    public static void q0(MediaControllerImplBase c, int reason, Player.Listener listener) {
        listener.onPlayWhenReadyChanged(c.playerInfo.playWhenReady, reason);
    }

    public static void X(MediaControllerImplBase c, Player.Listener listener) {
        listener.onDeviceVolumeChanged(c.playerInfo.deviceVolume, c.playerInfo.deviceMuted);
    }

    public static void y0(MediaControllerImplBase c, Player.Listener listener) {
        listener.onAvailableCommandsChanged(c.playerCommands);
    }

    public static void S(MediaMetadata playlistMetadata, Player.Listener listener) {
        listener.onPlaylistMetadataChanged(playlistMetadata);
    }

    public static void s(TrackSelectionParameters parameters, Player.Listener listener) {
        listener.onTrackSelectionParametersChanged(parameters);
    }

    public static void g(PlaybackParameters playbackParameters, Player.Listener listener) {
        listener.onPlaybackParametersChanged(playbackParameters);
    }

    public static void o1(PlaybackParameters playbackParameters, Player.Listener listener) {
        listener.onPlaybackParametersChanged(playbackParameters);
    }

    public static void l(int repeatMode, Player.Listener listener) {
        listener.onRepeatModeChanged(repeatMode);
    }

    public static void o(Player.Listener listener) {
        listener.onRenderedFirstFrame();
    }

    public static void z0(MediaControllerImplBase c, Player.Listener listener, FlagSet events) {
        listener.onEvents(events);
    }

    public static void B(MediaControllerImplBase c, Bundle extras, MediaController.Listener listener) {
        listener.onExtrasChanged(c.instance, extras);
    }

    public static void p(MediaControllerImplBase c, SessionCommands commands, MediaController.Listener listener) {
        listener.onAvailableSessionCommandsChanged(c.instance, commands);
    }

    public static void c1(MediaControllerImplBase c, PendingIntent sessionActivity, MediaController.Listener listener) {
        listener.onSessionActivityChanged(c.instance, sessionActivity);
    }

    public static void d1(MediaControllerImplBase c) {
        c.instance.release();
    }
}
