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
public final class s4_2 {

    /**
     * Calls here return immediately, so callers see no ordering or delivery effects from them.
     */
    public static void a(MediaSession.ControllerCb controller, int id, AudioAttributes audioAttributes) throws RemoteException {
    }

    public static void b(MediaSession.ControllerCb controller, int id, Player.Commands commands) throws RemoteException {
    }

    public static void c(MediaSession.ControllerCb controller, int id, SessionCommands sessionCommands, Player.Commands commands) throws RemoteException {
    }

    public static void q(MediaSession.ControllerCb controller, int id, int mediaItemIndex) throws RemoteException {
    }

    public static void K(MediaSession.ControllerCb controller, int id, SessionCommand session, Bundle bundle) throws RemoteException {
    }

    public static void D(MediaSession.ControllerCb controller, int id, SessionResult sessionResult) throws RemoteException {
    }

    public static void L(MediaSession.ControllerCb controller, int id, List list) throws RemoteException {
    }

    public static void e(MediaSession.ControllerCb controller, int id, DeviceInfo deviceInfo) throws RemoteException {
    }

    public static void f(MediaSession.ControllerCb controller, int id, int volume, boolean muted) throws RemoteException {
    }

    public static void A(MediaSession.ControllerCb controller, int id, long l) throws RemoteException {
    }

    public static void E(MediaSession.ControllerCb controller, int id, boolean isLoading) throws RemoteException {
    }

    public static void j(MediaSession.ControllerCb controller, int id, LibraryResult libraryResult) throws RemoteException {
    }

    public static void k(MediaSession.ControllerCb controller, int id, @Nullable MediaItem mediaItem, int reason) throws RemoteException {
    }

    public static void o(MediaSession.ControllerCb controller, int id, PlaybackParameters playbackParameters) throws RemoteException {
    }

    /**
     * Either wrapper may be null without effect, since neither is read.
     */
    public static void r(MediaSession.ControllerCb controller, int id, @Nullable PlayerWrapper playerWrapper, PlayerWrapper playerWrapper2) throws RemoteException {
    }

    /**
     * The state and the nullable exception are both dropped.
     */
    public static void p(MediaSession.ControllerCb controller, int id, int state, @Nullable PlaybackException playbackException) throws RemoteException {
    }

    public static void s(MediaSession.ControllerCb controller, int id, @Nullable PlaybackException playbackException) throws RemoteException {
    }

    /**
     * The two flags and the version are ignored, so any combination has the same outcome.
     */
    public static void t(MediaSession.ControllerCb controller, int id, PlayerInfo playerInfo, Player.Commands commands, boolean first, boolean second, int version) throws RemoteException {
    }

    public static void l(MediaSession.ControllerCb controller, int id, MediaMetadata mediaMetadata) throws RemoteException {
    }

    /**
     * Neither position nor the reason is compared or stored.
     */
    public static void v(MediaSession.ControllerCb controller, int id, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) throws RemoteException {
    }

    public static void g(MediaSession.ControllerCb controller, int id) throws RemoteException {
    }

    public static void w(MediaSession.ControllerCb controller, int id) throws RemoteException {
    }

    public static void n(MediaSession.ControllerCb controller, int id, boolean playWhenReady, int reason) throws RemoteException {
    }

    public static void u(MediaSession.ControllerCb controller, int id, MediaMetadata mediaMetadata) throws RemoteException {
    }

    /**
     * The session position and both flags are discarded.
     */
    public static void m(MediaSession.ControllerCb controller, int id, SessionPositionInfo sessionPositionInfo, boolean first, boolean second) throws RemoteException {
    }

    public static void z(MediaSession.ControllerCb controller, int id, long l) throws RemoteException {
    }

    public static void h(MediaSession.ControllerCb controller, int id, boolean isPlaying) throws RemoteException {
    }

    public static void x(MediaSession.ControllerCb controller, int id, int repeatMode) throws RemoteException {
    }

    /**
     * The query string, count and nullable params are not checked; an empty string or a zero count
     * is accepted.
     */
    public static void d(MediaSession.ControllerCb controller, int id, String str, int count, @Nullable MediaLibraryService.LibraryParams libraryParams) throws RemoteException {
    }

    public static void y(MediaSession.ControllerCb controller, int id, String str, int count, @Nullable MediaLibraryService.LibraryParams libraryParams) throws RemoteException {
    }

    public static void B(MediaSession.ControllerCb controller, int id, PendingIntent intent) throws RemoteException {
    }

    public static void C(MediaSession.ControllerCb controller, int id, Bundle bundle) throws RemoteException {
    }

    public static void i(MediaSession.ControllerCb controller, int id, boolean shuffleModeEnabled) throws RemoteException {
    }

    public static void H(MediaSession.ControllerCb controller, int id, Tracks tracks) throws RemoteException {
    }

    public static void F(MediaSession.ControllerCb controller, int id, Timeline timeline, int reason) throws RemoteException {
    }

    public static void G(MediaSession.ControllerCb controller, int id, TrackSelectionParameters trackSelectionParameters) throws RemoteException {
    }

    public static void I(MediaSession.ControllerCb controller, int id, VideoSize videoSize) throws RemoteException {
    }

    /**
     * Any float, including NaN, is accepted and ignored.
     */
    public static void J(MediaSession.ControllerCb controller, int id, float f) throws RemoteException {
    }
}
