package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Stateless adapter that implements four single-method interfaces.
 */
public final class q0_2 implements ListenerSet.Event, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer, Bundleable.Creator {
    /**
     * The four instances hold no fields and behave identically, so any one can serve for any of
     * the interfaces.
     */
    public static final q0_2 n = new q0_2();
    public static final q0_2 t = new q0_2();
    public static final q0_2 u = new q0_2();
    public static final q0_2 v = new q0_2();

    @Override
    public final void accept(Object player) {
        MediaSessionStub.play((PlayerWrapper) player);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return LibraryResult.fromVoidBundle(bundle);
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.notifyRenderedFirstFrame((Player.Listener) listener);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
