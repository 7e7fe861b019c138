package androidx.media3.session;

import androidx.media3.common.MediaItem;

import functions.MappingFunction;

public final class j2_2 implements MappingFunction {
    public static final j2_2 b = new j2_2(0);
    public static final j2_2 c = new j2_2(1);
    public static final j2_2 d = new j2_2(2);
    public final int a;

    public j2_2(int i) {
        this.a = i;
    }

    public final Object apply(Object obj) {
        // Every instance, b, c or d, converts the item the same way, so a is never distinguished.
        switch (this.a) {
            default:
                return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
        }
    }
}
