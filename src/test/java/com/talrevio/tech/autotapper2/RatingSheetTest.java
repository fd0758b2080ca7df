/*
 * Drives the dashboard's rating sheet through MainActivity and its nav graph, then checks what
 * each star count leaves behind: the toast, the started activity, the hasRatedBefore preference
 * and App.isAdsEnabled. The sheet is found by its fragment tag, and submit rates and sends it
 * through the sheet's binding. The first test leaves the dashboard and pops back to it, so the
 * sheet's appearance depends on the screen being resumed with the comingAfterDisconnect argument.
 * The second test recreates the activity while the sheet is showing and counts the MainScreen
 * fragments that remain.
 */
package com.talrevio.tech.autotapper2;

import static com.talrevio.tech.autotapper2.screens.Screens.idle;
import static com.talrevio.tech.autotapper2.screens.Screens.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import app.databinding.RatingBottomSheetBinding;
import app.helpers.PreferenceStore;
import com.google.android.material.card.MaterialCardView;
import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import u8.MainScreen;

/** The dashboard's rating sheet (MainScreen) and DashboardRatingCallback's threshold. */
@RunWith(RobolectricTestRunner.class)
public class RatingSheetTest {
    /**
     * A four-star submit stores hasRatedBefore as true and clears App.isAdsEnabled, so both are
     * put back here and the next test starts unrated with ads enabled.
     */
    @After
    public void restoreFlags() {
        PreferenceStore.put(Boolean.FALSE, "hasRatedBefore");
        App.isAdsEnabled = true;
    }

    /**
     * Returns null while no sheet is attached, which the assertNull checks rely on after a submit.
     */
    private static MainScreen sheet(MainActivity a) {
        return (MainScreen) a.getSupportFragmentManager().findFragmentByTag("MainScreen");
    }

    /** Rates with the n-th star and submits. */
    private static void submit(MainActivity a, int stars) {
        RatingBottomSheetBinding b = sheet(a).getBinding();
        // The stars are 1-based but the rating bar's children are 0-based, so submit(a, 3) clicks
        // child 2.
        b.ratingBar.getChildAt(stars - 1).performClick();
        b.submit.performClick();
        // Gives the submit's follow-up work time to run before callers assert on the toast, the
        // started activity or the preferences.
        idle(500);
    }

    @Test
    public void sheetAppearsAnimatesTogglesChipsAndSubmitsByThreshold() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            // Waits out the splash so that the nav calls below start from a settled graph.
            idle(6000);
            // Without arguments the dashboard shows no sheet; with them it does after its delay.
            nav(a).navigate(R.id.action_premiumFragment_to_dashboardFragment);
            idle(3000);
            assertNull(sheet(a));
            Bundle args = new Bundle();
            args.putBoolean("comingAfterDisconnect", true);
            nav(a).navigate(R.id.dashboardFragment, args);
            idle(4000);
            MainScreen sheet = sheet(a);
            assertNotNull(sheet);
            RatingBottomSheetBinding b = sheet.getBinding();
            // A freshly shown sheet starts at five stars and already has an image drawable.
            assertEquals(5f, b.ratingBar.getRating(), 0f);
            assertNotNull(b.image.getDrawable());

            MaterialCardView chip = b.materialCardView16;
            chip.performClick();
            // cardSelections maps each chip to a pair whose second value is the selected flag; one
            // click sets it and tints the card selectedCardRatingSheet, and a second click clears
            // it.
            assertTrue((Boolean) sheet.cardSelections.get(chip).second);
            assertEquals(ContextCompat.getColor(a, R.color.selectedCardRatingSheet), chip.getCardBackgroundColor().getDefaultColor());
            chip.performClick();
            assertFalse((Boolean) sheet.cardSelections.get(chip).second);

            // Three stars: thank-you toast, nothing stored, no store page.
            submit(a, 3);
            assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
            assertNull(sheet(a));
            // Below the threshold the rated flag stays false, so the sheet can be offered again.
            assertFalse(PreferenceStore.getPreferences().getBoolean("hasRatedBefore", false));

            // Back on the dashboard (resumed again), the sheet returns; four stars open the store page.
            nav(a).navigate(R.id.action_dashboardFragment_to_infoFragment);
            idle(500);
            nav(a).popBackStack();
            // The popped-to dashboard is resumed with its earlier arguments, and this wait covers
            // the sheet's show delay.
            idle(3000);
            submit(a, 4);
            Intent store = shadowOf(a).getNextStartedActivity();
            // Four stars start a view of the store page built from the package name, e.g.
            // ...details?id= followed by a.getPackageName().
            assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), store.getDataString());
            assertTrue(PreferenceStore.getPreferences().getBoolean("hasRatedBefore", false));
            assertFalse(App.isAdsEnabled);
            assertNull(sheet(a));
        }
    }

    @Test
    public void sheetShownWhenTheActivityIsRecreatedLeavesOneWorkingSheet() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle(6000);
            Bundle args = new Bundle();
            args.putBoolean("comingAfterDisconnect", true);
            nav(c.get()).navigate(R.id.dashboardFragment, args);
            idle(3000);
            assertNotNull(sheet(c.get()));
            // recreate rebuilds the activity while the sheet is showing, and the fragment manager
            // restores the sheet.
            c.recreate();
            idle(3000);
            // Counting every MainScreen, not only the tagged one, shows whether the resumed
            // dashboard added a second sheet next to the restored one.
            List<Fragment> sheets = c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MainScreen).collect(Collectors.toList());
            assertEquals(1, sheets.size());
            // The one sheet that remains still has its ratingHandler.
            assertNotNull(((MainScreen) sheets.get(0)).ratingHandler);
        }
    }
}
