package themes;

import android.content.Context;
import android.util.TypedValue;

/** Theme attribute lookup. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The attribute's value in the context's theme, or null when the theme does not set it. */
    public static TypedValue resolveAttribute(Context context, int attr) { return com.google.android.material.resources.MaterialAttributes.resolve(context, attr); }
}
