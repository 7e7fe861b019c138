package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Only run() reads kind. invoke() always makes the same call with controller and volume, whatever
 * the kind.
 */
public final class DeviceVolumeTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final MediaControllerImplBase controller;
    public final int volume;
    // Selects which call run() dispatches to.
    public final int kind;

    public DeviceVolumeTask(MediaControllerImplBase mediaControllerImplBase, int volume, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
        this.volume = volume;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Kind 0 selects sendSetDeviceVolume; every other value selects
        // sendSetDeviceVolumeWithFlags.
        switch (this.kind) {
            case 0:
                // The volume given to the constructor is forwarded unchanged, together with the
                // session and the int received here.
                MediaControllerImplBase.sendSetDeviceVolume(this.controller, this.volume, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendSetDeviceVolumeWithFlags(this.controller, this.volume, iMediaSession, i);
                return;
        }
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.notifyDeviceVolumeChanged(this.controller, this.volume, (Player.Listener) listener);
    }
}
