/*
 * Adapts one stored object to five callback interfaces, each method handing target to a single
 * static helper: connection state for a controller, player-changed or playlist-metadata notices
 * for a ControllerCb, a playback-speed listener event, a legacy seek-forward, and running a
 * wrapped ControllerPlayerTask.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Only the ControllerCb run reads kind. The other methods each cast target to one fixed type.
 */
public final class PlayerChangedOrSeekForwardTask implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    public final int kind;
    public final Object target;

    public PlayerChangedOrSeekForwardTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Hands the ConnectionState in target to MediaControllerStub along with the controller being
     * served.
     */
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.setConnectionState((ConnectionState) this.target, mediaControllerImplBase);
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Kind 2 expects a MediaSessionImpl in target. Any other value expects MediaMetadata, so
        // the constructor argument must match the chosen case.
        switch (this.kind) {
            case 2:
                MediaSessionImpl.notifyPlayerChanged((MediaSessionImpl) this.target, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.notifyPlaylistMetadataChanged((MediaMetadata) this.target, controllerCb, i);
                return;
        }
    }

    /**
     * Works only when target is PlaybackParameters, and the listener must be a Player.Listener.
     */
    public final void invoke(Object obj) {
        MediaControllerImplBase.notifyPlaybackSpeedChanged((PlaybackParameters) this.target, (Player.Listener) obj);
    }

    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.seekForward((MediaSessionLegacyStub) this.target, controllerInfo);
    }

    /**
     * Returns whatever runPlayerTask returns for the ControllerPlayerTask held in target, so this
     * task wraps another task instead of acting itself.
     */
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.runPlayerTask((MediaSessionStub.ControllerPlayerTask) this.target, mediaSessionImpl, controllerInfo, i);
    }
}
