package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * run() uses n. invoke() ignores it and always calls z0.
 */
public final class s1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent {
    public final MediaControllerImplBase t;
    // Selects which call run() dispatches to.
    public final int n;

    public s1_2(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.n = kind;
        this.t = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Kinds 0 and 1 are matched. Any other value selects c0.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.D0(this.t, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.b(this.t, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.c0(this.t, iMediaSession, i);
                return;
        }
    }

    @Override
    public final void invoke(Object listener, FlagSet flagSet) {
        // The FlagSet is passed through unchanged.
        MediaControllerImplBase.z0(this.t, (Player.Listener) listener, flagSet);
    }
}
