/*
 * Opens the settings screen the way a goToSettings intent does, after seeding the delay, cycle and
 * switch preferences through PreferenceStore. The tests then check how the stored values are shown
 * and how edits, unit popups, the editor action and the buttons write the values back or start
 * activities. open keeps the controller in a field so that tearDown can close it after each test.
 * choose clicks an anchor, finds the popup Robolectric saw last, picks one option and expects the
 * popup to close.
 */
package com.talrevio.tech.autotapper2;

import static com.talrevio.tech.autotapper2.screens.Screens.current;
import static com.talrevio.tech.autotapper2.screens.Screens.destination;
import static com.talrevio.tech.autotapper2.screens.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import androidx.core.content.ContextCompat;
import app.databinding.SettingsBinding;
import app.helpers.PreferenceStore;
import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;
import com.talrevio.tech.autotapper2.presentation.fragments.SettingsFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The settings screen, opened as the overlay's settings button does (MainActivity + goToSettings). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Set by open and closed in tearDown, so each test holds at most one live MainActivity.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Values are stored before the activity starts so that the fragment reads them when its view
     * is built; advancedDetection is always seeded false so the switch starts unchecked.
     */
    private SettingsFragment open(long points, long swipe, long cycle, boolean infinite) {
        PreferenceStore.put(points, "delayInPoints");
        PreferenceStore.put(swipe, "delaySwipe");
        PreferenceStore.put(cycle, "cycle");
        PreferenceStore.put(infinite, "isInfinite");
        PreferenceStore.put(false, "advancedDetection");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("goToSettings", true);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // A zero wait lets the goToSettings navigation run before current reads the shown
        // fragment.
        idle(0);
        return current(controller.get());
    }

    private static SharedPreferences prefs() {
        return PreferenceStore.getPreferences();
    }

    /** Picks an option of the unit popup that the anchor opens. */
    private static void choose(android.view.View anchor, int option) {
        anchor.performClick();
        // Relies on the anchor's click having shown a popup; getLatestPopupWindow returns the one
        // shown most recently in the application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(option).performClick();
        // The option's click must also dismiss the popup, or the next choose would find a stale
        // window.
        assertFalse(popup.isShowing());
    }

    @After
    public void tearDown() {
        // The null check covers a test that fails before open has built the controller.
        if (controller != null) controller.close();
    }

    @Test
    public void showsStoredValuesBelow100AsSecondsTimes1000AndStoresTheSwitch() {
        SettingsBinding b = open(5, 300, 2, false).getBinding();
        // Stored values below 100 count as seconds, so 5 is shown as 5000 and cycle 2 as 2000,
        // while 300 is shown unchanged.
        assertEquals("5000", b.etPointsDelay.getText().toString());
        assertEquals("300", b.etSwipeDelay.getText().toString());
        assertEquals("2000", b.cycleInput.getText().toString());
        // Cycle 2 with isInfinite false shows the milliseconds label.
        assertEquals("Milliseconds", b.tvCycleMode.getText().toString());
        assertFalse(b.switchAdvancedDetection.isChecked());

        // The whole auto-stop row flips the switch, storing true and tinting its track grey.
        b.btnAutoStop.performClick();
        assertTrue(prefs().getBoolean("advancedDetection", false));
        assertEquals(ContextCompat.getColor(b.getRoot().getContext(), R.color.grey), b.switchAdvancedDetection.getTrackTintList().getDefaultColor());
    }

    @Test
    public void unitPopupsChangeLabelsAndStoredValues() {
        SettingsBinding b = open(200, 0, 0, true).getBinding();
        // isInfinite true shows Infinitely, whatever the cycle value.
        assertEquals("Infinitely", b.tvCycleMode.getText().toString());

        b.cycleInput.setText("7");
        choose(b.popupRepeatCycle, R.id.milli);
        assertEquals("Milliseconds", b.tvCycleMode.getText().toString());
        // With the milliseconds unit the typed 7 is stored as 7 and isInfinite is cleared.
        assertEquals(7L, prefs().getLong("cycle", -1));
        assertFalse(prefs().getBoolean("isInfinite", true));
        b.cycleInput.setText("1500");
        // After a unit is chosen, each text change is stored at once, with no extra step.
        assertEquals(1500L, prefs().getLong("cycle", -1));

        choose(b.tvCycleMode, R.id.infinity);
        assertEquals("Infinitely", b.tvCycleMode.getText().toString());
        // Choosing infinity resets the field to 0, stores 0 and sets isInfinite.
        assertEquals("0", b.cycleInput.getText().toString());
        assertEquals(0L, prefs().getLong("cycle", -1));
        assertTrue(prefs().getBoolean("isInfinite", false));

        b.etPointsDelay.setText("3");
        choose(b.delayUnitLabel, R.id.seconds);
        assertEquals("Seconds", b.delayUnitLabel.getText().toString());
        // The seconds unit multiplies the typed value by 1000, so 3 becomes 3000 and a later 4
        // becomes 4000.
        assertEquals(3000L, prefs().getLong("delayInPoints", -1));
        b.etPointsDelay.setText("4");
        assertEquals(4000L, prefs().getLong("delayInPoints", -1));

        choose(b.popupSwipeDelay, R.id.seconds);
        b.etSwipeDelay.setText("2");
        // The swipe delay follows the same rule with its own popup: 2 seconds is stored as 2000.
        assertEquals(2000L, prefs().getLong("delaySwipe", -1));
    }

    @Test
    public void doneKeyStoresTheFieldAsTyped() {
        SettingsBinding b = open(5, 0, 0, true).getBinding(); // shown as 5000
        // NEXT leaves the seeded 5 in place even though the field shows 5000.
        b.etPointsDelay.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(5L, prefs().getLong("delayInPoints", -1));
        b.etPointsDelay.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // DONE stores the field's text as it stands, so the shown 5000 replaces the seeded 5.
        assertEquals(5000L, prefs().getLong("delayInPoints", -1));
    }

    @Test
    public void sharePrivacyAndRateOpenTheirScreensAndBackLeaves() {
        SettingsFragment fragment = open(200, 0, 0, true);
        SettingsBinding b = fragment.getBinding();
        String store = "https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName();
        b.btnShare.performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent whose text is the store link.
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT));
        b.btnPrivacy.performClick();
        // Privacy opens the URL from the privacy_policy_url string, and Rate Us opens the same
        // store link that Share sends.
        assertEquals(fragment.getString(R.string.privacy_policy_url), shadowOf(controller.get()).getNextStartedActivity().getDataString());
        b.btnRateUs.performClick();
        assertEquals(store, shadowOf(controller.get()).getNextStartedActivity().getDataString());

        assertEquals("settingsFragment", destination(controller.get()));
        // The key pair goes to the fragment's view rather than the activity. Settings was opened
        // on top of the splash, so back leaves it for splashFragment.
        fragment.requireView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        fragment.requireView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
        assertEquals("splashFragment", destination(controller.get()));
    }
}
