package util;

/** String concatenation of text and numbers. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String part1, int number1, String part2, int number2, String part3) {
        return part1 + number1 + part2 + number2 + part3;
    }
}
