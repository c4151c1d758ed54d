package p.a.y.e.a.s.e.net;

/**
 * A nick or remark name for display: an absent one shows as empty text.
 */
public class NickFormatter {
    public static CharSequence format(CharSequence nick) {
        return nick == null ? "" : nick;
    }
}
