package util;

/** String concatenation of a prefix and a value. */
public final class PrefixConcat {
    private PrefixConcat() {
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
