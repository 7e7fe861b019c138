/*
 * Provides four shared instances, and each can act as a player action, a SessionResult creator and
 * a notification id provider. fromBundle and getNotificationId behave the same on every instance,
 * so SEEK_FORWARD used as a creator still reads a SessionResult.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

/**
 * One object serving three roles. kind only selects the player action in accept.
 */
public final class SeekNextItemOrForwardTasks implements Consumer, DefaultMediaNotificationProvider.NotificationIdProvider, Bundleable.Creator {
    public static final SeekNextItemOrForwardTasks SEEK_TO_NEXT_MEDIA_ITEM = new SeekNextItemOrForwardTasks(0);
    public static final SeekNextItemOrForwardTasks SEEK_FORWARD = new SeekNextItemOrForwardTasks(1);
    public static final SeekNextItemOrForwardTasks SESSION_RESULT_CREATOR = new SeekNextItemOrForwardTasks(2);
    public static final SeekNextItemOrForwardTasks NOTIFICATION_ID_PROVIDER = new SeekNextItemOrForwardTasks(3);
    /**
     * Fixed per instance, with 0 to 3 for the constants. Because accept treats any non-zero value
     * as seek forward, SESSION_RESULT_CREATOR (2) and NOTIFICATION_ID_PROVIDER (3) also seek
     * forward when used as consumers.
     */
    public final int kind;

    public SeekNextItemOrForwardTasks(int i) {
        this.kind = i;
    }

    public final void accept(Object obj) {
        // Kind 0 seeks to the next item. Any other value seeks forward.
        switch (kind) {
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
        // Hands the session straight to getDefaultNotificationId, and kind has no effect.
        return DefaultMediaNotificationProvider.getDefaultNotificationId(mediaSession);
    }
}
