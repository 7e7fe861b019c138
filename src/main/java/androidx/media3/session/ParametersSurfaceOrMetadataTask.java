package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

/**
 * Both run methods read kind, but they split on different values. Kind 0 means
 * sendSetTrackSelectionParameters in one run method and setAvailableCommands in the other, and the
 * casts of target and argument differ between them.
 */
public final class ParametersSurfaceOrMetadataTask implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, Consumer {
    public final Object target;
    public final Object argument;
    // Selects which call the run methods dispatch to.
    public final int kind;

    public ParametersSurfaceOrMetadataTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object player) {
        // Ignores kind, so target must be a MediaSessionStub and argument a ControllerInfo.
        MediaSessionStub.stop((MediaSessionStub) this.target, (MediaSession.ControllerInfo) this.argument, (PlayerWrapper) player);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.kind;
        // Any kind other than 0 or 1, including 3, casts argument to MediaMetadata.
        switch (kind) {
            case 0:
                MediaControllerImplBase.sendSetTrackSelectionParameters((MediaControllerImplBase) this.target, (TrackSelectionParameters) this.argument, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.sendSetVideoSurface((MediaControllerImplBase) this.target, (Surface) this.argument, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendSetPlaylistMetadata((MediaControllerImplBase) this.target, (MediaMetadata) this.argument, iMediaSession, i);
                return;
        }
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        int kind = this.kind;
        // Only kind 3 expects PlayerInfo and BundlingExclusions. Every other kind casts target to
        // SessionCommands and argument to Player.Commands.
        if (kind != 3) {
            MediaControllerStub.setAvailableCommands((SessionCommands) this.target, (Player.Commands) this.argument, mediaControllerImplBase);
        } else {
            MediaControllerStub.setPlayerInfo((PlayerInfo) this.target, (PlayerInfo.BundlingExclusions) this.argument, mediaControllerImplBase);
        }
    }
}
