package p.a.y.e.a.s.e.net;

/**
 * Text helpers for display.
 */
public class StringFormatter {
    /** The text to show for a possibly absent value: null becomes "". */
    public static String format(String text) {
        return text == null ? "" : text;
    }

    /** fmt filled with args; a null fmt gives "". */
    public static String format(String fmt, Object... args) {
        return fmt == null ? "" : String.format(java.util.Locale.getDefault(), fmt, args);
    }
}
