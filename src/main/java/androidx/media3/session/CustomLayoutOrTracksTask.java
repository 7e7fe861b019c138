/*
 * Packs one target object and an int kind into a single task that six callback interfaces can use,
 * and forwards each call to one static helper on a session or controller class, passing target
 * cast to a fixed type plus the call's own arguments. Only invoke and run(ControllerCb, int) read
 * kind; accept, apply and the other two run methods each make a single call. Whoever builds an
 * instance must pair target's type with the interface it will be called through, because a
 * mismatch fails only when the method runs.
 */
package androidx.media3.session;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * One holder for several callback shapes. Each method casts target to its own fixed type, so an
 * instance works only through the interface whose type matches its target.
 */
public final class CustomLayoutOrTracksTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaControllerStub.ControllerTask, AsyncFunction, MediaSessionImpl.RemoteControllerTask, Consumer {
    /**
     * Never reassigned after construction; its runtime type has to match the cast made by
     * whichever method ends up being called.
     */
    public final Object target;
    // Selects which call invoke() and run(ControllerCb, int) dispatch to.
    public final int kind;

    /**
     * Both values are stored without checks, so an unknown kind is not rejected here and simply
     * falls to the default arm of each switch.
     */
    public CustomLayoutOrTracksTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object player) {
        // Ignores kind; the consumer's argument must be a PlayerWrapper and target a
        // MediaMetadata.
        MediaSessionStub.setPlaylistMetadata((MediaMetadata) this.target, (PlayerWrapper) player);
    }

    @Override
    public final ListenableFuture apply(Object result) {
        // Returns the future that getItemValue builds from the stub and the LibraryResult; kind is
        // not consulted.
        return MediaLibraryServiceLegacyStub.getItemValue((MediaLibraryServiceLegacyStub) this.target, (LibraryResult) result);
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        // Only kind 1 treats target as ControllerInfo. Every other kind, including 5 to 7, casts
        // target to PlaybackException.
        if (kind != 1) {
            MediaControllerImplLegacy.notifyPlayerError((PlaybackException) this.target, (Player.Listener) listener);
        } else {
            MediaControllerImplLegacy.notifyMediaMetadataChanged((MediaControllerImplLegacy.ControllerInfo) this.target, (Player.Listener) listener);
        }
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // The session and the int received here are forwarded unchanged, with target used as the
        // surface callback.
        MediaControllerImplBase.SurfaceCallback.sendSurfaceTextureDestroyed((MediaControllerImplBase.SurfaceCallback) this.target, iMediaSession, i);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.setSessionPositionInfo((SessionPositionInfo) this.target, mediaControllerImplBase);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        int kind = this.kind;
        // Kinds 5, 6 and 7 select the layout, device info and tracks calls. Any other value falls
        // to the default, so kind 1, which means ControllerInfo in invoke, means
        // TrackSelectionParameters here.
        switch (kind) {
            case 5:
                MediaSessionImpl.broadcastCustomLayout((List) this.target, controllerCb, i);
                return;
            case 6:
                MediaSessionImpl.PlayerListener.notifyDeviceInfoChanged((DeviceInfo) this.target, controllerCb, i);
                return;
            case 7:
                MediaSessionImpl.PlayerListener.notifyTracksChanged((Tracks) this.target, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.notifyTrackSelectionParametersChanged((TrackSelectionParameters) this.target, controllerCb, i);
                return;
        }
    }
}
