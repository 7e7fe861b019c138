/*
 * Binds one controller to two actions: run sends a device volume increase through the given
 * session and int, and invoke tells a listener that the device volume changed.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class IncreaseDeviceVolumeTask implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public IncreaseDeviceVolumeTask(MediaControllerImplBase self) {
        this.controller = self;
    }

    public final void run(IMediaSession iSession, int seq) {
        MediaControllerImplBase.sendIncreaseDeviceVolume(this.controller, iSession, seq);
    }

    public final void invoke(Object obj) {
        // The listener argument must be a Player.Listener, or the cast throws.
        MediaControllerImplBase.notifyDeviceVolumeChanged(this.controller, (Player.Listener) obj);
    }
}
