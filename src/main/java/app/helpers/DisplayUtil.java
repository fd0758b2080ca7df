/*
 * Supplies screen size, status bar height and orientation, caching the size and height in static
 * fields. Zero marks a value as not yet measured: the first call queries the system and stores the
 * result, and later calls return the stored value.
 */
package app.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.talrevio.tech.autotapper2.di.App;

import common.PrefsHolder;

import app.presentation.actions.SystemServiceProvider;

public abstract class DisplayUtil {
    public static final PrefsHolder windowManager = new PrefsHolder(new SystemServiceProvider(5));
    /**
     * Shared by both size getters. getRealSize fills x and y together, so one query serves both.
     */
    public static final Point screenSize = new Point();

    public static int statusBarHeight;

    public static int getScreenHeight() {
        Point point = screenSize;
        int height = point.y;
        // Once filled, the size is not measured again, so it keeps the values from the first query
        // even if the orientation later changes.
        if (height != 0) {
            return height;
        }
        ((WindowManager) windowManager.getValue()).getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static int getScreenWidth() {
        Point point = screenSize;
        int width = point.x;
        if (width != 0) {
            return width;
        }
        ((WindowManager) windowManager.getValue()).getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static int getStatusBarHeight() {
        int height = statusBarHeight;
        if (height != 0) {
            return height;
        }
        Integer num = null;
        Context context = App.instance;
        Resources resources = context != null ? context.getResources() : null;
        // Looks up the platform's status_bar_height dimension resource by name.
        Number valueOf = resources != null ? Integer.valueOf(resources.getIdentifier("status_bar_height", "dimen", "android")) : null;
        if (valueOf != null) {
            int intValue = valueOf.intValue();
            Context context2 = App.instance;
            Resources resources2 = context2 != null ? context2.getResources() : null;
            if (resources2 != null) {
                num = Integer.valueOf(resources2.getDimensionPixelSize(intValue));
            }
            // A missing context or resources gives 0. Since 0 is the unset marker, the lookup is
            // retried on the next call.
            height = num != null ? num.intValue() : 0;
        } else {
            height = 0;
        }
        statusBarHeight = height;
        return height;
    }

    public static boolean isPortrait() {
        Context context = App.instance;
        Resources resources = context != null ? context.getResources() : null;
        Configuration configuration = resources != null ? resources.getConfiguration() : null;
        // Any missing piece (context, resources or configuration) yields false.
        return configuration != null && configuration.orientation == 1;
    }
}
