/*
 * For each call, target and argument take different roles. The Consumer gets a controller and its
 * extras Bundle, and the listener event gets a ControllerInfo and an Integer. The session task
 * gets another SessionTask and a MediaItemPlayerTask, and returns what handleMediaItemsWhenReady
 * returns.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Serves three interfaces with the same two fields, cast differently for each call.
 */
public final class ExtrasTransitionOrItemsTask implements Consumer, ListenerSet.Event, MediaSessionStub.SessionTask {
    public final Object target;
    public final Object argument;

    /**
     * Nothing checks the pair when it is built; a mismatch shows up as a ClassCastException in
     * whichever method is called.
     */
    public ExtrasTransitionOrItemsTask(Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaControllerImplBase.notifyExtrasChanged((MediaControllerImplBase) this.target, (Bundle) this.argument, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplLegacy.notifyMediaItemTransition((MediaControllerImplLegacy.ControllerInfo) this.target, (Integer) this.argument, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.handleMediaItemsWhenReady((MediaSessionStub.SessionTask) this.target, (MediaSessionStub.MediaItemPlayerTask) this.argument, mediaSessionImpl, controllerInfo, i);
    }
}
