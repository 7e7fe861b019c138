package androidx.media3.session;

/**
 * Forwards the boolean t to a player-listener call, with n choosing which; every value except 0
 * goes to the default.
 */
public final class z4_2 implements MediaSessionImpl.RemoteControllerTask {
    public final boolean t;
    public final int n;

    public z4_2(boolean z, int i) {
        this.n = i;
        this.t = z;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        int i2 = this.n;
        boolean z = this.t;
        switch (i2) {
            case 0:
                MediaSessionImpl.PlayerListener.notifyShuffleModeEnabledChanged(z, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.notifyIsPlayingChanged(z, controllerCb, i);
                return;
        }
    }
}
