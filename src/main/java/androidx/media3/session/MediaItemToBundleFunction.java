package androidx.media3.session;

import androidx.media3.common.MediaItem;

import functions.MappingFunction;

public final class MediaItemToBundleFunction implements MappingFunction {
    public static final MediaItemToBundleFunction FIRST = new MediaItemToBundleFunction(0);
    public static final MediaItemToBundleFunction SECOND = new MediaItemToBundleFunction(1);
    public static final MediaItemToBundleFunction THIRD = new MediaItemToBundleFunction(2);
    public final int kind;

    public MediaItemToBundleFunction(int i) {
        this.kind = i;
    }

    public final Object apply(Object obj) {
        // Every instance, FIRST, SECOND or THIRD, converts the item the same way, so kind is never
        // distinguished.
        switch (this.kind) {
            default:
                return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
        }
    }
}
