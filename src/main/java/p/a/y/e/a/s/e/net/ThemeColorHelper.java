/*
 * Resolves the appcompat colorAccent attribute from the wrapped context's theme and turns it into
 * a single-colour tint list.
 */
package p.a.y.e.a.s.e.net;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

/**
 * The theme's accent colour, for tinting icons.
 */
public class ThemeColorHelper {
    private final Context context;

    private ThemeColorHelper(Context context) {
        this.context = context;
    }

    public static ThemeColorHelper from(Context context) {
        return new ThemeColorHelper(context);
    }

    public ColorStateList getTintList() {
        TypedValue value = new TypedValue();
        // References are followed to the final value; when the theme lacks the attribute, a fixed
        // fallback colour is used.
        boolean found = context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true);
        return ColorStateList.valueOf(found ? value.data : 0xFF1E6FE0);
    }
}
