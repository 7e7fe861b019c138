package android.support.v4.media;

/** Outlined helpers. */
public final class d_2 {
    private d_2() {
    }

    public static void m(Class<?> cls, StringBuilder builder, String text) {
        builder.append(cls.getName());
        builder.append(text);
    }
}
