/*
 * Lower-cases the text and the keyword with the root locale, then puts a colour span on every
 * match over a copy of the original text. Null text gives an empty string, and an empty keyword
 * returns the text unchanged.
 */
package p.a.y.e.a.s.e.net;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Colours every occurrence of a search keyword in a text (case-insensitive).
 */
public class HighlightFormatter {
    public static CharSequence highlight(int color, CharSequence text, String keyword) {
        if (text == null) {
            return "";
        }
        if (TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        String lower = text.toString().toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        // The search resumes after the end of each match, so matches never overlap: in "aaa" the
        // keyword "aa" colours only the first two characters.
        for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
            span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
