package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Holds one controller and forwards both the remote session task and the listener event to it.
 */
public final class e0_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase n;

    public e0_2(MediaControllerImplBase self) {
        this.n = self;
    }

    public final void run(IMediaSession iSession, int seq) {
        MediaControllerImplBase.sendIncreaseDeviceVolume(this.n, iSession, seq);
    }

    public final void invoke(Object obj) {
        MediaControllerImplBase.notifyDeviceVolumeChanged(this.n, (Player.Listener) obj);
    }
}
