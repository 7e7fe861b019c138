package androidx.media3.session;

/**
 * Forwards the boolean flag to a player-listener call, with kind choosing which; every value except
 * 0 goes to the default.
 */
public final class ShuffleOrPlayingTask implements MediaSessionImpl.RemoteControllerTask {
    public final boolean flag;
    public final int kind;

    public ShuffleOrPlayingTask(boolean z, int i) {
        this.kind = i;
        this.flag = z;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        int i2 = this.kind;
        boolean z = this.flag;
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
