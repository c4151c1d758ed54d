package p.a.y.e.a.s.e.net;

/**
 * Small text helpers.
 */
public class StringFormatter {
    /** True for null and for the empty string. */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
