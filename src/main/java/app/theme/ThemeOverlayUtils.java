/*
 * Wraps a context in the theme overlay named by materialThemeOverlay, then reapplies the view's
 * own theme attribute on top so that it wins over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.powermenu.menu.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
    public static final int[] themeAttrs = {16842752, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int i, int i2) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, i, i2);
        int resourceId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Reusing a wrapper that already carries the same overlay id avoids stacking that overlay
        // twice. A zero id means no overlay was set, so the context is returned unchanged.
        boolean z = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        if (resourceId == 0 || z) {
            return context;
        }
        ContextThemeWrapper themeContextWrapper = new ContextThemeWrapper(context, resourceId);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        // Prefer android:theme, fall back to the app theme attribute
        int resourceId2 = obtainStyledAttributes.getResourceId(0, 0);
        if (resourceId2 == 0) {
            resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        }
        obtainStyledAttributes.recycle();
        if (resourceId2 != 0) {
            // Forcing the style (true) lets the view's theme override values the overlay already
            // set.
            themeContextWrapper.getTheme().applyStyle(resourceId2, true);
        }
        return themeContextWrapper;
    }
}
