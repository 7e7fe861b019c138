package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Only run() reads n. invoke() always makes the same call with t and u, whatever the kind.
 */
public final class q1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final MediaControllerImplBase t;
    public final int u;
    // Selects which call run() dispatches to.
    public final int n;

    public q1_2(MediaControllerImplBase mediaControllerImplBase, int index, int kind) {
        this.n = kind;
        this.t = mediaControllerImplBase;
        this.u = index;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Kind 0 selects sendSetDeviceVolume; every other value selects sendSetDeviceVolumeWithFlags.
        switch (this.n) {
            case 0:
                // The u given to the constructor is forwarded unchanged, together with the session
                // and the int received here.
                MediaControllerImplBase.sendSetDeviceVolume(this.t, this.u, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendSetDeviceVolumeWithFlags(this.t, this.u, iMediaSession, i);
                return;
        }
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.notifyDeviceVolumeChanged(this.t, this.u, (Player.Listener) listener);
    }
}
