package androidx.media3.session;

import java.util.List;

/**
 * Each run method casts target to a different type, so an instance works only through the interface
 * that matches what target holds. A mismatch throws ClassCastException.
 */
public final class RepeatModeLayoutOrRemoveItemTask implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaSessionStub.ControllerPlayerTask {
    public final int value;
    public final Object target;

    public RepeatModeLayoutOrRemoveItemTask(Object obj, int i) {
        this.target = obj;
        this.value = i;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.sendSetRepeatMode((MediaControllerImplBase) this.target, this.value, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.notifySetCustomLayout(this.value, (List) this.target, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.removeMediaItem((MediaSessionStub) this.target, this.value, playerWrapper, controllerInfo);
    }

    /**
     * This constructor stores the same fields as the other, with the arguments in the opposite
     * order. target must be a List for the controller-task run.
     */
    public RepeatModeLayoutOrRemoveItemTask(int i, List list) {
        this.value = i;
        this.target = list;
    }
}
