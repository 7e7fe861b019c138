/*
 * One class acts as a bundle parser, a listener event, a controller-callback task and two player
 * tasks, and all of them share the single int field kind. fromBundle uses kind to pick a parser.
 * invoke and the ControllerCb run hand kind on as their value. The two PlayerWrapper runs never
 * read it.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

/**
 * kind selects the parser in fromBundle but is also passed on as data by invoke and the
 * ControllerCb run, so one number plays two roles.
 */
public final class LibraryParamsOrButtonTasks implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.MediaItemPlayerTask, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Bundleable.Creator {
    /**
     * These are six shared instances, one for each kind from 0 to 5. Each implements every
     * interface, so only fromBundle, invoke and the ControllerCb run behave differently between
     * them.
     */
    public static final LibraryParamsOrButtonTasks LIBRARY_PARAMS_CREATOR = new LibraryParamsOrButtonTasks(0);
    public static final LibraryParamsOrButtonTasks SET_MEDIA_ITEMS_WITH_START_POSITION = new LibraryParamsOrButtonTasks(1);
    public static final LibraryParamsOrButtonTasks SESSION_TOKEN_IMPL_CREATOR = new LibraryParamsOrButtonTasks(2);
    public static final LibraryParamsOrButtonTasks COMMAND_BUTTON_CREATOR = new LibraryParamsOrButtonTasks(3);
    public static final LibraryParamsOrButtonTasks LIBRARY_RESULT_CREATOR = new LibraryParamsOrButtonTasks(4);
    public static final LibraryParamsOrButtonTasks ADD_MEDIA_ITEMS = new LibraryParamsOrButtonTasks(5);
    public final int kind;

    public LibraryParamsOrButtonTasks(int i) {
        this.kind = i;
    }

    public final Bundleable fromBundle(Bundle bundle) {
        // 2, 3 and 4 have their own parsers. 0, 1, 5 and any other value read LibraryParams.
        switch (this.kind) {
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

    /**
     * kind is not read, so SET_MEDIA_ITEMS_WITH_START_POSITION, ADD_MEDIA_ITEMS or any other
     * instance gives the same result here.
     */
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }

    public final void invoke(Object obj) {
        // kind is passed as the repeat mode, so LIBRARY_PARAMS_CREATOR reports 0 and
        // ADD_MEDIA_ITEMS reports 5.
        MediaControllerImplBase.notifyRepeatModeChanged(this.kind, (Player.Listener) obj);
    }

    /**
     * Like the other PlayerWrapper run, this ignores kind and forwards its three arguments as
     * given.
     */
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.addMediaItems(playerWrapper, controllerInfo, list);
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // kind is forwarded as the playback state along with the callback and i; for example,
        // COMMAND_BUTTON_CREATOR passes 3.
        MediaSessionImpl.PlayerListener.notifyPlaybackStateChanged(this.kind, controllerCb, i);
    }
}
