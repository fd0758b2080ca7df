/*
 * Drives the create-scripts screen under Robolectric through the shared Screens helper. Each test
 * builds a fresh MainActivity, lets the splash run out and moves to the create-scripts
 * destination, then clicks views on the fragment's binding. The tests cover card colours and the
 * pending-action flag, where the start button leads given the accessibility service and the
 * notification permission, and how the back key moves between screens. Results are read from
 * destination(), the nav host's current entry name. Screens.idle advances the main looper after
 * each action so posted work and navigation finish before the checks.
 */
package com.talrevio.tech.autotapper2.screens;

import static com.talrevio.tech.autotapper2.screens.Screens.current;
import static com.talrevio.tech.autotapper2.screens.Screens.destination;
import static com.talrevio.tech.autotapper2.screens.Screens.setAccessibilityService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.fragments.CreateScriptsFragment;
import com.talrevio.tech.autotapper2.service.FloatWindowService;

import app.databinding.CreateScriptsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The create-scripts screen. */
@RunWith(RobolectricTestRunner.class)
public class CreateScriptsScreenTest {
    /**
     * The runtime permission string for posting notifications. It is granted or denied on the
     * application shadow before the start button is pressed, which picks the branch the screen
     * takes.
     */
    private static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    /**
     * Navigates by destination id rather than by action. The 100 ms idle lets the fragment
     * transaction commit before the current destination is read.
     */
    private static Screens openCreateScripts() {
        Screens s = new Screens();
        s.nav.navigate(R.id.createScriptsFragment);
        Screens.idle(100);
        assertEquals("createScriptsFragment", destination(s.activity));
        return s;
    }

    @Test
    public void cardsSelectOnePointOrMultiplePoints() {
        CreateScriptsFragment f = current(openCreateScripts().activity);
        CreateScriptsBinding b = f.getBinding();
        // Expected colours are resolved through the fragment's context, so they match whatever the
        // colour resources hold.
        int selected = ContextCompat.getColor(f.requireContext(), R.color.apptheme);
        int other = ContextCompat.getColor(f.requireContext(), R.color.light);
        b.onePointCard.performClick();
        assertTrue(f.hasPendingAction);
        assertEquals(selected, b.onePointCard.getCardBackgroundColor().getDefaultColor());
        assertEquals(other, b.multiPointsCard.getCardBackgroundColor().getDefaultColor());
        b.multiPointsCard.performClick();
        assertFalse(f.hasPendingAction);
        assertEquals(selected, b.multiPointsCard.getCardBackgroundColor().getDefaultColor());
        assertEquals(other, b.onePointCard.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void startWithServiceOffOpensConsent() {
        Screens s = openCreateScripts();
        shadowOf(App.instance).grantPermissions(NOTIFICATIONS);
        setAccessibilityService(false);
        Screens.<CreateScriptsFragment>current(s.activity).getBinding().infoButton.performClick();
        Screens.idle(100);
        assertEquals("consentFragment", destination(s.activity));
    }

    @Test
    public void startWithServiceOnStartsOnePointServiceThenConnected() {
        Screens s = openCreateScripts();
        shadowOf(App.instance).grantPermissions(NOTIFICATIONS);
        setAccessibilityService(true);
        CreateScriptsFragment f = current(s.activity);
        f.getBinding().onePointCard.performClick();
        f.getBinding().infoButton.performClick();
        // The long idle lets delayed work posted by the press run before the started services and
        // the visited destinations are read.
        Screens.idle(6000);
        // Started services queue in order. Intents carrying an action are skipped so the check
        // reaches the first one without an action. If the queue empties first, started is null and
        // the next line throws.
        Intent started = shadowOf(App.instance).getNextStartedService();
        while (started != null && started.getAction() != null) {
            started = shadowOf(App.instance).getNextStartedService();
        }
        assertEquals(FloatWindowService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isSingle", false));
        assertTrue(App.hasShownSplash);
        // visited is filled by the destination listener in Screens, so connectedFragment only has
        // to have been passed through. The list is printed as the failure message to show the
        // route taken.
        assertTrue(s.visited.toString(), s.visited.contains("connectedFragment"));
    }

    @Test
    public void deniedNotificationPermissionOffersAppSettings() {
        Screens s = openCreateScripts();
        shadowOf(App.instance).denyPermissions(NOTIFICATIONS);
        Screens.<CreateScriptsFragment>current(s.activity).getBinding().infoButton.performClick();
        // The request code is taken from the shadow, so the simulated result matches whatever code
        // the screen used.
        int request = shadowOf(s.activity).getLastRequestedPermission().requestCode;
        // Robolectric records the permission request as a started activity. Consuming it here
        // makes the later getNextStartedActivity return the settings intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(s.activity).getNextStartedActivity().getAction());
        s.activity.onRequestPermissionsResult(request, new String[]{NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        Screens.idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        Intent settings = shadowOf(s.activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + App.instance.getPackageName(), settings.getDataString());
        assertEquals("createScriptsFragment", destination(s.activity));
    }

    /**
     * Sends a full back press, down then up, so whichever key handling the view or its window
     * holds runs. It then idles so any navigation completes.
     */
    private static void back(View target) {
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Screens.idle(100);
    }

    /** The back key runs each screen's back action (premium: close; create scripts: the dashboard button). */
    @Test
    public void backKeyRunsEachScreensBackAction() {
        // A fresh Screens sits on the premium destination, so the first back from its view leads
        // to dashboard.
        Screens s = new Screens();
        back(current(s.activity).requireView());
        assertEquals("dashboardFragment", destination(s.activity));
        // Navigating by action ids builds the back stack dashboard, create-scripts, consent. The
        // system back from consent therefore pops to create-scripts.
        s.nav.navigate(R.id.action_dashboardFragment_to_createScriptsFragment);
        s.nav.navigate(R.id.action_createScriptsFragment_to_consentFragment);
        Screens.idle(100);
        back(s.activity.getWindow().getDecorView()); // consent installs no listener: the system back
        assertEquals("createScriptsFragment", destination(s.activity));
        // Back on create-scripts follows the dashboard button's route and returns to dashboard.
        back(current(s.activity).requireView());
        assertEquals("dashboardFragment", destination(s.activity));
    }
}
