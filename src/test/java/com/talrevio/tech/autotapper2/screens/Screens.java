package com.talrevio.tech.autotapper2.screens;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity, lets the splash run out (a non-premium user lands on the premium screen). */
final class Screens {
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity activity = controller.get();
    final NavController nav;
    /** Entry names of every destination reached after the splash. */
    final List<String> visited = new ArrayList<>();

    Screens() {
        idle(6000);
        nav = host().getNavController();
        nav.addOnDestinationChangedListener((c, d, a) -> visited.add(activity.getResources().getResourceEntryName(d.getId())));
    }

    private NavHostFragment host() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) return (NavHostFragment) f;
        }
        throw new AssertionError("no NavHostFragment");
    }

    /** The fragment shown by the nav host now. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T current() {
        return (T) host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    String destination() {
        return activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId());
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
