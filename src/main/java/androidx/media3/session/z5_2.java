package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Applies the boolean t to a PlayerWrapper: 0 picks one call, and any other n the other.
 */
public final class z5_2 implements Consumer {
    public final boolean t;
    public final int n;

    public z5_2(boolean z, int i) {
        this.n = i;
        this.t = z;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.n;
        boolean z = this.t;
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
