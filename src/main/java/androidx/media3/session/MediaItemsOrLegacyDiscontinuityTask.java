/*
 * Stores three untyped values and reads them in one of two ways. As an AsyncFunction it treats
 * them as a session, a controller and a media-item player task for handling an incoming list. As a
 * listener event it treats them as two legacy ControllerInfo values and an Integer.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Each interface reads the three fields as different types.
 */
public final class MediaItemsOrLegacyDiscontinuityTask implements ListenerSet.Event, AsyncFunction {
    public final Object first;
    public final Object second;
    public final Object third;

    public MediaItemsOrLegacyDiscontinuityTask(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // The incoming obj must be a List, and each field must match its cast, or a
        // ClassCastException is thrown.
        return MediaSessionStub.handleMediaItems((MediaSessionImpl) this.first, (MediaSession.ControllerInfo) this.second, (MediaSessionStub.MediaItemPlayerTask) this.third, (List) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Here first and second must both be legacy ControllerInfo values and third an Integer,
        // otherwise the casts throw.
        MediaControllerImplLegacy.notifyPositionDiscontinuity((MediaControllerImplLegacy.ControllerInfo) this.first, (MediaControllerImplLegacy.ControllerInfo) this.second, (Integer) this.third, (Player.Listener) obj);
    }
}
