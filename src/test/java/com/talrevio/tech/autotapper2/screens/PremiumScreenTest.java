/*
 * Checks the premium offer in its two forms: the full-screen premium destination that follows the
 * splash, and the premium bottom sheet opened from create-scripts. Both forms go through
 * checkLinksAndBuy, which works on whichever PremiumBinding it is handed. Each link click is
 * paired with nextView, which consumes the next started activity. Each test ends by pressing close
 * and checking where the app lands.
 */
package com.talrevio.tech.autotapper2.screens;

import static com.talrevio.tech.autotapper2.screens.Screens.destination;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.fragments.CreateScriptsFragment;
import com.talrevio.tech.autotapper2.presentation.fragments.PremiumFragment;

import app.databinding.PremiumBinding;
import app.monetization.BillingManager;
import app.premium.PremiumBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The premium screen (reached from the splash) and the premium bottom sheet. */
@RunWith(RobolectricTestRunner.class)
public class PremiumScreenTest {
    /**
     * Each call takes the next started activity from the shadow's queue, so calls must follow the
     * clicks in the same order. A click that started nothing leaves intent null, and the action
     * check then throws.
     */
    private static String nextView(Screens s) {
        Intent intent = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** Buy, the cancel-subscription link, privacy (delayed) and terms, on the screen's binding. */
    private static void checkLinksAndBuy(Screens s, PremiumBinding b) {
        // The price label must show the string held in BillingManager.price.
        assertEquals(BillingManager.price, b.priceText.getText().toString());
        // Buying here only shows the wait toast after a 1000 ms idle, and App.isPremium stays
        // false.
        b.premiumBtn.performClick();
        Screens.idle(1000);
        assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());
        assertFalse(App.isPremium);
        b.restoreButton.performClick();
        assertEquals(s.activity.getString(R.string.cancel_subscription_url), nextView(s));
        b.termsButton.performClick();
        // The 600 ms idle lets the delayed link open before nextView reads the queue.
        Screens.idle(600);
        assertEquals(s.activity.getString(R.string.privacy_policy_url), nextView(s));
        b.privacyButton.performClick();
        assertTrue(nextView(s).endsWith("terms-conditions.html"));
        assertFalse(App.canShowAppOpenAd);
    }

    @Test
    public void premiumScreenButtonsThenCloseToDashboard() {
        Screens s = new Screens();
        assertEquals("premiumFragment", destination(s.activity));
        // bindingLazy holds the binding as a lazy value. getValue yields the binding object, which
        // is cast to the generated PremiumBinding type.
        PremiumBinding b = (PremiumBinding) Screens.<PremiumFragment>current(s.activity).bindingLazy.getValue();
        checkLinksAndBuy(s, b);
        b.closeButton.performClick();
        Screens.idle(100);
        assertEquals("dashboardFragment", destination(s.activity));
    }

    @Test
    public void premiumSheetFromCreateScriptsButtonsThenClose() {
        Screens s = new Screens();
        s.nav.navigate(R.id.createScriptsFragment);
        Screens.idle(100);
        // On create-scripts, singlePointButton opens the premium bottom sheet instead of
        // navigating.
        Screens.<CreateScriptsFragment>current(s.activity).getBinding().singlePointButton.performClick();
        Screens.idle(100);
        PremiumBottomSheet sheet = findSheet(s);
        checkLinksAndBuy(s, (PremiumBinding) sheet.binding.getValue());
        ((PremiumBinding) sheet.binding.getValue()).closeButton.performClick();
        Screens.idle(100);
        // After close and an idle, the sheet is no longer among the activity's fragments.
        assertNull(findSheet(s));
    }

    /**
     * Scans the activity's top-level fragments and returns the first PremiumBottomSheet, or null
     * when none is attached.
     */
    private static PremiumBottomSheet findSheet(Screens s) {
        for (Fragment f : s.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PremiumBottomSheet) return (PremiumBottomSheet) f;
        }
        return null;
    }
}
