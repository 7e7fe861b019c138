/*
 * Groups four stateless callbacks: playing a PlayerWrapper, rebuilding a void LibraryResult from a
 * Bundle, telling a Player.Listener that the first frame rendered, and applying media items with a
 * start index and position to a player. Each method hands its argument, cast where needed,
 * straight to one static helper and returns that helper's result where there is one.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Stateless adapter that implements four single-method interfaces.
 */
public final class PlayOrVoidResultTasks implements ListenerSet.Event, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer, Bundleable.Creator {
    /**
     * The four instances hold no fields and behave identically, so any one can serve for any of
     * the interfaces.
     */
    public static final PlayOrVoidResultTasks VOID_RESULT_CREATOR = new PlayOrVoidResultTasks();
    public static final PlayOrVoidResultTasks PLAY = new PlayOrVoidResultTasks();
    public static final PlayOrVoidResultTasks RENDERED_FIRST_FRAME = new PlayOrVoidResultTasks();
    public static final PlayOrVoidResultTasks SET_MEDIA_ITEMS_WITH_START_POSITION = new PlayOrVoidResultTasks();

    /**
     * The argument must be a PlayerWrapper; any other type fails at the cast.
     */
    @Override
    public final void accept(Object player) {
        MediaSessionStub.play((PlayerWrapper) player);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return LibraryResult.fromVoidBundle(bundle);
    }

    /**
     * The listener must be a Player.Listener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.notifyRenderedFirstFrame((Player.Listener) listener);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
