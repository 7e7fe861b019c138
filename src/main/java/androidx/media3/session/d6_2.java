package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

/**
 * One object serving three roles. n only selects the player action in accept.
 */
public final class d6_2 implements Consumer, DefaultMediaNotificationProvider.NotificationIdProvider, Bundleable.Creator {
    public static final d6_2 t = new d6_2(0);
    public static final d6_2 u = new d6_2(1);
    public static final d6_2 v = new d6_2(2);
    public static final d6_2 w = new d6_2(3);
    public final int n;

    public d6_2(int i) {
        this.n = i;
    }

    public final void accept(Object obj) {
        // n of 0 seeks to the next item. Any other value seeks forward.
        switch (n) {
            case 0:
                ((PlayerWrapper) obj).seekToNextMediaItem();
                return;
            default:
                ((PlayerWrapper) obj).seekForward();
                return;
        }
    }

    public final Bundleable fromBundle(Bundle bundle) {
        return SessionResult.fromBundle(bundle);
    }

    public final int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.getDefaultNotificationId(mediaSession);
    }
}
