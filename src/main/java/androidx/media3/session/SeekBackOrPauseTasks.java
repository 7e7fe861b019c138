/*
 * Provides seven shared singletons, tagged with kinds 0 to 6, that act as bundle creators, player
 * actions and listener tasks. fromBundle and accept each read kind through their own split, while
 * both run methods ignore it. The constant names do not restrict use: for example SEEK_BACK (kind
 * 4) used as a creator reads SessionPositionInfo.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class SeekBackOrPauseTasks implements Bundleable.Creator, MediaSessionImpl.RemoteControllerTask, Consumer, MediaSessionStub.MediaItemPlayerTask {
    public static final SeekBackOrPauseTasks CONNECTION_STATE_CREATOR = new SeekBackOrPauseTasks(0);
    public static final SeekBackOrPauseTasks SESSION_POSITION_INFO_CREATOR = new SeekBackOrPauseTasks(1);
    public static final SeekBackOrPauseTasks PAUSE = new SeekBackOrPauseTasks(2);
    public static final SeekBackOrPauseTasks SEEK_TO_PREVIOUS_MEDIA_ITEM = new SeekBackOrPauseTasks(3);
    public static final SeekBackOrPauseTasks SEEK_BACK = new SeekBackOrPauseTasks(4);
    public static final SeekBackOrPauseTasks SET_MEDIA_ITEMS = new SeekBackOrPauseTasks(5);
    public static final SeekBackOrPauseTasks RENDERED_FIRST_FRAME = new SeekBackOrPauseTasks(6);
    /**
     * Fixed per instance by the constructor. The constants use 0 to 6, and any other value is
     * accepted and falls to each switch's default.
     */
    public final int kind;

    public SeekBackOrPauseTasks(int i) {
        this.kind = i;
    }

    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 0 reads a ConnectionState. Any other value reads SessionPositionInfo.
        switch (this.kind) {
            case 0:
                return ConnectionState.fromBundle(bundle);
            default:
                return SessionPositionInfo.fromBundle(bundle);
        }
    }

    public final void accept(Object obj) {
        // This split is separate from fromBundle: 2 and 3 have their own actions, and every other
        // value, including 0 and 1, seeks back.
        switch (this.kind) {
            // For PAUSE (kind 2), accept pauses here, while fromBundle on the same instance reads
            // SessionPositionInfo.
            case 2:
                MediaSessionStub.pause((PlayerWrapper) obj);
                return;
            case 3:
                ((PlayerWrapper) obj).seekToPreviousMediaItem();
                return;
            default:
                ((PlayerWrapper) obj).seekBack();
                return;
        }
    }

    /**
     * Ignores kind and forwards the wrapper, controller and list unchanged to setMediaItems, so
     * SET_MEDIA_ITEMS and every other constant behave the same here.
     */
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.setMediaItems(playerWrapper, controllerInfo, list);
    }

    /**
     * Ignores kind. Every instance forwards the rendered-first-frame event with the given i.
     */
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        controllerCb.onRenderedFirstFrame(i);
    }
}
