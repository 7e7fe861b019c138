package android.support.v4.media;

/** Outlined string concatenation. */
public final class g_2 {
    private g_2() {
    }

    public static String g(String prefix, String value) {
        return prefix + value;
    }
}
