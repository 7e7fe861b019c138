package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * run() uses n. invoke() ignores it and casts t to PlayerInfo, so an instance built with a
 * MediaSessionLegacyStub throws ClassCastException in invoke().
 */
public final class s5_2 implements MediaSessionLegacyStub.SessionTask, ListenerSet.Event {
    public final Object t;
    public final int u;
    // Selects which call run() dispatches to.
    public final int n;

    public s5_2(Object target, int index, int kind){
        this.n = kind;
        this.t = target;
        this.u = index;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        int kind = this.n;
        // Only kind 0 selects setRepeatMode. Any other value selects removeMediaItem. Both pass u on unchanged.
        if (kind != 0) {
            MediaSessionLegacyStub.removeMediaItem((MediaSessionLegacyStub) this.t, this.u, controllerInfo);
        } else {
            MediaSessionLegacyStub.setRepeatMode((MediaSessionLegacyStub) this.t, this.u, controllerInfo);
        }
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.notifyPositionDiscontinuity((PlayerInfo) this.t, this.u, (Player.Listener) listener);
    }

}
