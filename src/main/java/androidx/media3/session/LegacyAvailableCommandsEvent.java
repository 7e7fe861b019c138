/*
 * Adapts one legacy controller to both ListenerSet callback shapes: a per-listener event that
 * reports changed available commands, and an iteration-finished hook that hands the collected
 * flags to a batch call.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class LegacyAvailableCommandsEvent implements ListenerSet.IterationFinishedEvent, ListenerSet.Event {
    public final MediaControllerImplLegacy controller;

    public LegacyAvailableCommandsEvent(MediaControllerImplLegacy mediaControllerImplLegacy) {
        this.controller = mediaControllerImplLegacy;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplLegacy.notifyAvailableCommandsChanged(this.controller, (Player.Listener) obj);
    }

    /**
     * Unlike the single-argument event, this receives the FlagSet gathered over the iteration and
     * forwards it unchanged.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        MediaControllerImplLegacy.notifyEvents(this.controller, (Player.Listener) obj, flagSet);
    }
}
