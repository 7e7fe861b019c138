package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * run() uses kind. invoke() ignores it and casts target to PlayerInfo, so an instance built with a
 * MediaSessionLegacyStub throws ClassCastException in invoke().
 */
public final class LegacyRepeatModeOrRemoveItemTask implements MediaSessionLegacyStub.SessionTask, ListenerSet.Event {
    public final Object target;
    public final int value;
    // Selects which call run() dispatches to.
    public final int kind;

    public LegacyRepeatModeOrRemoveItemTask(Object target, int index, int kind){
        this.kind = kind;
        this.target = target;
        this.value = index;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        int kind = this.kind;
        // Only kind 0 selects setRepeatMode. Any other value selects removeMediaItem. Both pass
        // value on unchanged.
        if (kind != 0) {
            MediaSessionLegacyStub.removeMediaItem((MediaSessionLegacyStub) this.target, this.value, controllerInfo);
        } else {
            MediaSessionLegacyStub.setRepeatMode((MediaSessionLegacyStub) this.target, this.value, controllerInfo);
        }
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.notifyPositionDiscontinuity((PlayerInfo) this.target, this.value, (Player.Listener) listener);
    }

}
