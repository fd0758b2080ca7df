/*
 * Reports whether an accessibility service from this app's own package is currently enabled. It
 * asks the AccessibilityManager for the enabled services and matches each service id against the
 * package name.
 */
package app.helpers;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.talrevio.tech.autotapper2.di.App;

import common.PrefsHolder;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.presentation.actions.SystemServiceProvider;

import strings.StringHelpers;

public abstract class AccessibilityHelper {
    /**
     * The AccessibilityManager is obtained through this holder's getValue().
     */
    public static final PrefsHolder accessibilityManager = new PrefsHolder(new SystemServiceProvider(2));

    public static boolean isAccessibilityServiceEnabled() {
        List<AccessibilityServiceInfo> enabledAccessibilityServiceList = ((AccessibilityManager) accessibilityManager.getValue()).getEnabledAccessibilityServiceList(16);
        Iterable<AccessibilityServiceInfo> iterable = enabledAccessibilityServiceList;
        boolean isCollection = iterable instanceof Collection;
        boolean enabled = false;
        // An empty list skips the loop and leaves the result false.
        if (!isCollection || !((Collection) iterable).isEmpty()) {
            Iterator<AccessibilityServiceInfo> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String id = it.next().getId();
                Context context = App.instance;
                // Service ids have the form "<package>/<service class>".
                if (StringHelpers.startsWith(id, (context != null ? context.getPackageName() : null) + "/")) {
                    enabled = true;
                    break;
                }
            }
        }
        return enabled;
    }
}
