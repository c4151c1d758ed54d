package p.a.y.e.a.s.e.net;

/**
 * Small text helpers for display.
 */
public class StringFormatter {
    /** The text to show for a possibly absent value: null becomes "". */
    public static String format(String text) {
        return text == null ? "" : text;
    }

    /** True for null and for the empty string. */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** String.format of fmt with args; a null fmt gives "". */
    public static String format(String fmt, Object... args) {
        return fmt == null ? "" : String.format(fmt, args);
    }
}
