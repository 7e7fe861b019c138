/*
 * Pairs a MediaControllerImplBase with an int so that one object can serve as a remote session
 * task that sends a seek command, or as a ListenerSet iteration-finished event. Every static call
 * receives the controller first. run then passes on the session binder and int it receives, and
 * invoke passes on the listener and flag set it receives.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * run() uses kind. invoke() ignores it and always calls notifyEvents.
 */
public final class SeekOrEventsTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent {
    public final MediaControllerImplBase controller;
    // Selects which call run() dispatches to.
    public final int kind;

    public SeekOrEventsTask(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Kinds 0 and 1 are matched. Any other value selects sendSeekToPrevious.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.sendSeekToDefaultPosition(this.controller, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.sendSeekToNext(this.controller, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendSeekToPrevious(this.controller, iMediaSession, i);
                return;
        }
    }

    @Override
    public final void invoke(Object listener, FlagSet flagSet) {
        // The listener must be a Player.Listener; the FlagSet is forwarded unchanged.
        MediaControllerImplBase.notifyEvents(this.controller, (Player.Listener) listener, flagSet);
    }
}
