/*
 * Starts MainActivity and steers it through the nav graph to the dashboard and connected screens,
 * then checks where each button, dialog and back key leads, along with the toasts, the
 * PremiumBottomSheet, the stop-service intent and the shared App flags. dashboard reuses start,
 * and connected sets FloatOverlayManager.toast first so the same route lands on ConnectedFragment.
 * backThenClick pops the last screen before clicking a view of the one below, so the order of the
 * clicks matters. tearDown clears the static toast view and closes the controller, since both
 * outlive a test.
 */
package com.talrevio.tech.autotapper2.nav;

import static com.talrevio.tech.autotapper2.screens.Screens.current;
import static com.talrevio.tech.autotapper2.screens.Screens.destination;
import static com.talrevio.tech.autotapper2.screens.Screens.idle;
import static com.talrevio.tech.autotapper2.screens.Screens.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.overlay.FloatOverlayManager;
import app.premium.PremiumBottomSheet;
import com.android.billingclient.api.PaidBillingClient;
import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;
import com.talrevio.tech.autotapper2.presentation.fragments.ConnectedFragment;
import com.talrevio.tech.autotapper2.presentation.fragments.DashboardFragment;
import com.talrevio.tech.autotapper2.service.FloatWindowService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard and connected screens and MainActivity's start, from MainActivity through the nav graph. */
@RunWith(RobolectricTestRunner.class)
public class DashboardNavTest {
    private ActivityController<MainActivity> controller;

    /**
     * Replaces the controller field, so a test that starts twice must close the earlier one first,
     * as the premium test does.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        return controller.get();
    }

    /** Splash -> dashboard as a premium user's start does; the screen shown then. */
    private <T extends Fragment> T dashboard() {
        // Navigates straight to the dashboard instead of waiting out the splash; the generic
        // return lets callers take either DashboardFragment or ConnectedFragment.
        start();
        nav(controller.get()).navigate(R.id.action_splashFragment_to_dashboardFragment);
        idle(0);
        return current(controller.get());
    }

    private void back() {
        // Sends the down and up events through the activity, which reaches the current screen's
        // back handling.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
    }

    /** Pops the screen opened last and clicks a view of the one below. */
    private void backThenClick(int id) {
        // Expects that a screen was opened by the last click, so there is something to pop.
        nav(controller.get()).popBackStack();
        idle(0);
        current(controller.get()).requireView().findViewById(id).performClick();
    }

    @After
    public void tearDown() {
        // connected sets this static view, and leaving it set would turn later dashboard starts
        // into connected screens.
        FloatOverlayManager.toast = null;
        if (controller != null) controller.close();
    }

    @Test
    public void premiumUserGoesFromSplashToDashboardAfterTheWait() {
        start();
        idle(6000);
        PaidBillingClient.buyOnPremiumScreen(controller.get());
        controller.close();
        // Running onCreate again makes the app read the premium flag stored by the purchase before
        // the next start.
        App.instance.onCreate(); // the next start reads the stored flag
        start();
        idle(4000);
        // At 4 s the splash is still showing and by 6 s the dashboard is, so the splash waits
        // somewhere between the two.
        assertEquals("splashFragment", destination(controller.get()));
        idle(2000);
        assertEquals("dashboardFragment", destination(controller.get()));
        assertTrue(App.canShowAppOpenAd);
    }

    @Test
    public void dashboardButtonsOpenTheirScreens() {
        DashboardFragment f = dashboard();
        f.requireView().findViewById(R.id.howToUse).performClick();
        assertEquals("infoFragment", destination(controller.get()));

        // Each step pops back to the dashboard before clicking the next button, so every
        // destination is reached from the dashboard.
        backThenClick(R.id.settings);
        assertEquals("settingsFragment", destination(controller.get()));

        backThenClick(R.id.dashboard);
        assertEquals("createScriptsFragment", destination(controller.get()));

        backThenClick(R.id.mainLottie);
        assertEquals("createScriptsFragment", destination(controller.get()));
    }

    @Test
    public void dashboardHeaderShowsPremiumSheetAndPleaseWait() {
        DashboardFragment f = dashboard();
        App.canShowAppOpenAd = true;
        // The header's back button shows a wait toast and clears App.canShowAppOpenAd, which was
        // set just before.
        f.requireView().findViewById(R.id.backBtn).performClick();
        assertEquals("Please wait…", ShadowToast.getTextOfLatestToast());
        assertFalse(App.canShowAppOpenAd);

        f.requireView().findViewById(R.id.premium).performClick();
        idle(0);
        // The premium button adds a PremiumBottomSheet to the activity's fragment manager.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(x -> x instanceof PremiumBottomSheet));
    }

    @Test
    public void backPressedTwiceWithinTwoSecondsClosesTheApp() {
        DashboardFragment f = dashboard();
        back();
        assertEquals("Double press to exit...", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());
        f.lastUpdateTime -= 2500; // the press time is wall-clock time
        // Clearing the toasts makes the next assertion see a toast shown by the second press, not
        // the first.
        ShadowToast.reset();
        back();
        assertEquals("2.5 s apart: only the toast again", "Double press to exit...", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());
        // This press comes right after the second one, within the two-second window, so the
        // activity finishes.
        back();
        assertTrue(controller.get().isFinishing());
    }

    private ConnectedFragment connected() {
        // A non-null overlay toast view makes the dashboard route show ConnectedFragment, which
        // the assignment in the callers relies on.
        FloatOverlayManager.toast = new View(RuntimeEnvironment.getApplication());
        return dashboard();
    }

    @Test
    public void stopServiceDialogStopsTheServiceAndReturnsToDashboard() {
        ConnectedFragment f = connected();
        f.requireView().findViewById(R.id.mainLottie).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and leaves the screen where it is.
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("connectedFragment", destination(controller.get()));

        f.requireView().findViewById(R.id.mainLottie).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submitBtn).performClick();
        // The long wait covers the stop sequence; an ad dialog may be shown on top of the stop
        // dialog meanwhile.
        idle(10000);
        Dialog ad = ShadowDialog.getLatestDialog();
        // Only a different dialog that is still showing is dismissed, so the stop dialog itself is
        // never touched here.
        if (ad != dialog && ad.isShowing()) {
            ad.dismiss();
            idle(0);
        }
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(stop);
        assertEquals(FloatWindowService.class.getName(), stop.getComponent().getClassName());
        assertEquals("STOP_SERVICE", stop.getAction());
        // Stopping starts FloatWindowService with STOP_SERVICE and clears the overlay toast view.
        assertNull(FloatOverlayManager.toast);
        assertEquals("dashboardFragment", destination(controller.get()));
        // The dashboard is reached with comingAfterDisconnect true, the argument that lets the
        // rating sheet appear.
        assertTrue(current(controller.get()).requireArguments().getBoolean("comingAfterDisconnect"));
    }

    @Test
    public void connectedButtonsAndBackKey() {
        ConnectedFragment f = connected();
        f.requireView().findViewById(R.id.backBtn).performClick();
        assertEquals("Please wait…", ShadowToast.getTextOfLatestToast());
        f.requireView().findViewById(R.id.premium).performClick();
        idle(0);
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(x -> x instanceof PremiumBottomSheet));

        f.requireView().findViewById(R.id.settings).performClick();
        assertEquals("settingsFragment", destination(controller.get()));
        backThenClick(R.id.dashboard);
        assertEquals("createScriptsFragment", destination(controller.get()));
        nav(controller.get()).popBackStack();
        // Back on the connected screen, the wait lets it settle before the back key is sent.
        idle(1000);
        back();
        // On the connected screen the back key acts as the how-to-use button and opens
        // infoFragment.
        assertEquals("back key clicks how-to-use", "infoFragment", destination(controller.get()));
    }

    @Test
    public void goToSettingsExtraOnANewIntentOpensSettings() {
        start();
        controller.newIntent(new Intent(controller.get(), MainActivity.class).putExtra("goToSettings", true));
        idle(0);
        assertEquals("settingsFragment", destination(controller.get()));
        // A second goToSettings intent while settings is already showing is sent, and one pop must
        // then return to the splash.
        controller.newIntent(new Intent(controller.get(), MainActivity.class).putExtra("goToSettings", true));
        idle(0);
        assertEquals("settingsFragment", destination(controller.get()));
        nav(controller.get()).popBackStack();
        assertEquals("a repeat request does not stack settings twice", "splashFragment", destination(controller.get()));
    }
}
