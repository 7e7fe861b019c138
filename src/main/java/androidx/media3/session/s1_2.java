package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * run() uses n. invoke() ignores it and always calls notifyEvents.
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
        // Kinds 0 and 1 are matched. Any other value selects sendSeekToPrevious.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.sendSeekToDefaultPosition(this.t, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.sendSeekToNext(this.t, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendSeekToPrevious(this.t, iMediaSession, i);
                return;
        }
    }

    @Override
    public final void invoke(Object listener, FlagSet flagSet) {
        // The FlagSet is passed through unchanged.
        MediaControllerImplBase.notifyEvents(this.t, (Player.Listener) listener, flagSet);
    }
}
