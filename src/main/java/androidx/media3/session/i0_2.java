package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

/**
 * n selects the parser in fromBundle but is also passed on as data by invoke and the ControllerCb
 * run, so one number plays two roles.
 */
public final class i0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.MediaItemPlayerTask, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Bundleable.Creator {
    public static final i0_2 t = new i0_2(0);
    public static final i0_2 u = new i0_2(1);
    public static final i0_2 v = new i0_2(2);
    public static final i0_2 w = new i0_2(3);
    public static final i0_2 x = new i0_2(4);
    public static final i0_2 y = new i0_2(5);
    public final int n;

    public i0_2(int i) {
        this.n = i;
    }

    public final Bundleable fromBundle(Bundle bundle) {
        // 2, 3 and 4 have their own parsers. 0, 1, 5 and any other value read LibraryParams.
        switch (this.n) {
            case 2:
                return SessionTokenImplBase.fromBundle(bundle);
            case 3:
                return CommandButton.fromBundle(bundle);
            case 4:
                return LibraryResult.fromUnknownBundle(bundle);
            default:
                return MediaLibraryService.LibraryParams.fromBundle(bundle);
        }
    }

    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }

    public final void invoke(Object obj) {
        MediaControllerImplBase.notifyRepeatModeChanged(this.n, (Player.Listener) obj);
    }

    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.addMediaItems(playerWrapper, controllerInfo, list);
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.notifyPlaybackStateChanged(this.n, controllerCb, i);
    }
}
