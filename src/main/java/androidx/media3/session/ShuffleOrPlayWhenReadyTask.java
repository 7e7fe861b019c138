package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Applies the boolean flag to a PlayerWrapper: 0 picks one call, and any other kind the other.
 */
public final class ShuffleOrPlayWhenReadyTask implements Consumer {
    public final boolean flag;
    public final int kind;

    public ShuffleOrPlayWhenReadyTask(boolean z, int i) {
        this.kind = i;
        this.flag = z;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        boolean z = this.flag;
        switch (i) {
            case 0:
                MediaSessionStub.setShuffleModeEnabled(z, (PlayerWrapper) obj);
                return;
            default:
                MediaSessionStub.setPlayWhenReady(z, (PlayerWrapper) obj);
                return;
        }
    }
}
