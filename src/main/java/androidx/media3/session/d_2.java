package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class d_2 implements Bundleable.Creator, Consumer {
    public static final d_2 t = new d_2(0);
    public static final d_2 u = new d_2(1);
    public static final d_2 v = new d_2(2);
    public static final d_2 w = new d_2(3);
    public final int n;

    public d_2(int i) {
        this.n = i;
    }

    public final Bundleable fromBundle(Bundle bundle) {
        // n of 0 reads a ConnectionRequest. Any other value reads SessionCommands.
        switch (n) {
            case 0:
                return ConnectionRequest.fromBundle(bundle);
            default:
                return SessionCommands.fromBundle(bundle);
        }
    }

    public final void accept(Object obj) {
        // The split differs from fromBundle: only n of 1 clears the items, so instance t (n of 0)
        // seeks to previous.
        switch (n) {
            case 1:
                ((PlayerWrapper) obj).clearMediaItems();
                return;
            default:
                ((PlayerWrapper) obj).seekToPrevious();
                return;
        }
    }
}
