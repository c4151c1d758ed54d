package p.a.y.e.a.s.e.net;

/**
 * Display text of a user-given value.
 */
public class NickFormatter {
    /** The text of value, or "" when it is null. */
    public static String format(CharSequence value) {
        return value == null ? "" : value.toString();
    }
}
