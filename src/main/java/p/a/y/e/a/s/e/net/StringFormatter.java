package p.a.y.e.a.s.e.net;

/**
 * Text helpers for display.
 */
public class StringFormatter {
    /** The text to show for a possibly absent value: null becomes "". */
    public static String format(String text) {
        return text == null ? "" : text;
    }
}
