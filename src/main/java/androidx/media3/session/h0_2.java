package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Only the ControllerCb run reads n. The other methods each cast t to one fixed type.
 */
public final class h0_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    public final int n;
    public final Object t;

    public h0_2(Object obj, int i) {
        this.n = i;
        this.t = obj;
    }

    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.setConnectionState((ConnectionState) this.t, mediaControllerImplBase);
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // n of 2 expects a MediaSessionImpl in t. Any other value expects MediaMetadata, so the
        // constructor argument must match the chosen case.
        switch (this.n) {
            case 2:
                MediaSessionImpl.notifyPlayerChanged((MediaSessionImpl) this.t, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.notifyPlaylistMetadataChanged((MediaMetadata) this.t, controllerCb, i);
                return;
        }
    }

    public final void invoke(Object obj) {
        MediaControllerImplBase.notifyPlaybackSpeedChanged((PlaybackParameters) this.t, (Player.Listener) obj);
    }

    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.seekForward((MediaSessionLegacyStub) this.t, controllerInfo);
    }

    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.runPlayerTask((MediaSessionStub.ControllerPlayerTask) this.t, mediaSessionImpl, controllerInfo, i);
    }
}
