/* Stand-in for media3-session's MediaUtils (media3-session's internals are not served under these names). */
package androidx.media3.session;

import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class MediaUtils {
    private MediaUtils() {
    }

    public static void setMediaItemsWithStartIndexAndPosition(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItems) {
        playerWrapper.getWrappedPlayer().setMediaItems(mediaItems.mediaItems, mediaItems.startIndex, mediaItems.startPositionMs);
    }

    /** Sets each public field of target that bundle holds a value for under the field's name. */
    static <T> T readFields(T target, Bundle bundle) {
        for (Field field : target.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && bundle.containsKey(field.getName())) {
                try {
                    field.set(target, bundle.get(field.getName()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return target;
    }
}
