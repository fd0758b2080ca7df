package com.talrevio.tech.autotapper2.screens;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.ComponentName;
import android.os.Looper;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;
import com.talrevio.tech.autotapper2.service.FloatWindowService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import app.helpers.AccessibilityHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts MainActivity and lets the splash run out (a non-premium user lands on the premium screen);
 * also the tests' shared helpers.
 */
public final class Screens {
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity activity = controller.get();
    public final NavController nav;
    /** Entry names of every destination reached after the splash. */
    public final List<String> visited = new ArrayList<>();

    public Screens() {
        idle(6000);
        nav = nav(activity);
        nav.addOnDestinationChangedListener((c, d, a) -> visited.add(activity.getResources().getResourceEntryName(d.getId())));
    }

    private static NavHostFragment host(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) return (NavHostFragment) f;
        }
        return null;
    }

    public static NavController nav(FragmentActivity activity) {
        return host(activity).getNavController();
    }

    /** The fragment shown by the nav host now. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T current(FragmentActivity activity) {
        return (T) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The entry name of the current destination, or "none". */
    public static String destination(Activity activity) {
        NavHostFragment host = host((FragmentActivity) activity);
        NavDestination d = host == null ? null : host.getNavController().getCurrentDestination();
        return d == null ? "none" : activity.getResources().getResourceEntryName(d.getId());
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Turns the app's accessibility service on or off as the system reports it. */
    public static void setAccessibilityService(boolean on) {
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        ReflectionHelpers.callInstanceMethod(info, "setComponentName", ReflectionHelpers.ClassParameter.from(ComponentName.class,
                new ComponentName(App.instance, FloatWindowService.class)));
        AccessibilityManager manager = (AccessibilityManager) AccessibilityHelper.accessibilityManager.getValue();
        shadowOf(manager).setEnabledAccessibilityServiceList(on ? Collections.singletonList(info) : Collections.emptyList());
    }

    /** Room refuses the main thread (where Robolectric runs tests), as the app never queries there. */
    public static <T> T io(Callable<T> work) throws Exception {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }
}
