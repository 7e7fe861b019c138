package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

/**
 * Both run methods read n, but they split on different values. Kind 0 means
 * sendSetTrackSelectionParameters in one run method and setAvailableCommands in the other, and the
 * casts of t and u differ between them.
 */
public final class t1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, Consumer {
    public final Object t;
    public final Object u;
    // Selects which call the run methods dispatch to.
    public final int n;

    public t1_2(Object target, Object argument, int kind) {
        this.n = kind;
        this.t = target;
        this.u = argument;
    }

    @Override
    public final void accept(Object player) {
        // Ignores n, so t must be a MediaSessionStub and u a ControllerInfo.
        MediaSessionStub.stop((MediaSessionStub) this.t, (MediaSession.ControllerInfo) this.u, (PlayerWrapper) player);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.n;
        // Any kind other than 0 or 1, including 3, casts u to MediaMetadata.
        switch (kind) {
            case 0:
                MediaControllerImplBase.sendSetTrackSelectionParameters((MediaControllerImplBase) this.t, (TrackSelectionParameters) this.u, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.sendSetVideoSurface((MediaControllerImplBase) this.t, (Surface) this.u, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendSetPlaylistMetadata((MediaControllerImplBase) this.t, (MediaMetadata) this.u, iMediaSession, i);
                return;
        }
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        int kind = this.n;
        // Only kind 3 expects PlayerInfo and BundlingExclusions. Every other kind casts t to
        // SessionCommands and u to Player.Commands.
        if (kind != 3) {
            MediaControllerStub.setAvailableCommands((SessionCommands) this.t, (Player.Commands) this.u, mediaControllerImplBase);
        } else {
            MediaControllerStub.setPlayerInfo((PlayerInfo) this.t, (PlayerInfo.BundlingExclusions) this.u, mediaControllerImplBase);
        }
    }
}
