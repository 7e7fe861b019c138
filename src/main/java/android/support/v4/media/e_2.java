package android.support.v4.media;

/** Outlined string concatenation. */
public final class e_2 {
    private e_2() {
    }

    public static String g(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
