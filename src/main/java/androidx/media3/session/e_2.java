package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class e_2 implements Bundleable.Creator, MediaSessionImpl.RemoteControllerTask, Consumer, MediaSessionStub.MediaItemPlayerTask {
    public static final e_2 t = new e_2(0);
    public static final e_2 u = new e_2(1);
    public static final e_2 v = new e_2(2);
    public static final e_2 w = new e_2(3);
    public static final e_2 x = new e_2(4);
    public static final e_2 y = new e_2(5);
    public static final e_2 z = new e_2(6);
    public final int n;

    public e_2(int i) {
        this.n = i;
    }

    public final Bundleable fromBundle(Bundle bundle) {
        // n of 0 reads a ConnectionState. Any other value reads SessionPositionInfo.
        switch (this.n) {
            case 0:
                return ConnectionState.fromBundle(bundle);
            default:
                return SessionPositionInfo.fromBundle(bundle);
        }
    }

    public final void accept(Object obj) {
        // This split is separate from fromBundle: 2 and 3 have their own actions, and every other
        // value, including 0 and 1, seeks back.
        switch (this.n) {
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

    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.setMediaItems(playerWrapper, controllerInfo, list);
    }

    /**
     * Ignores n. Every instance forwards the rendered-first-frame event with the given i.
     */
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        controllerCb.onRenderedFirstFrame(i);
    }
}
