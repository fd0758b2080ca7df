package compat;

import android.content.Context;

/** androidx ContextCompat.getColor under the name ClickHandler imports. */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) { return androidx.core.content.ContextCompat.getColor(context, id); }
}
