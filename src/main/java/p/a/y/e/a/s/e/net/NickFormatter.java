package p.a.y.e.a.s.e.net;

/**
 * Shows a nick (or other user text) as is, an absent one as empty text.
 */
public class NickFormatter {
    public static CharSequence format(CharSequence text) {
        return text == null ? "" : text;
    }

    public static CharSequence nonNull(CharSequence text) {
        return text == null ? "" : text;
    }

    public static String asString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
