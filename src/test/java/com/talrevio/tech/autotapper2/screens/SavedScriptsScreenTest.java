/*
 * Exercises the saved-scripts list against the app's Room database. Each test clears and seeds
 * records through Screens.io on a background thread, starts MainActivity, closes the premium
 * screen and opens the list from the dashboard. Rows are reached by forcing the RecyclerView
 * through measure and layout and reading the RecordViewHolder binding. Row menus are driven
 * through Robolectric's popup shadow. Because loading and writes run off the main thread, settle
 * mixes real sleeps with looper idling after each change. The tests cover the empty state, row
 * labels, play with the service off and on, rename, delete, a reload on MainActivity.stateFlag and
 * the header buttons.
 */
package com.talrevio.tech.autotapper2.screens;

import static com.talrevio.tech.autotapper2.screens.Screens.current;
import static com.talrevio.tech.autotapper2.screens.Screens.destination;
import static com.talrevio.tech.autotapper2.screens.Screens.io;
import static com.talrevio.tech.autotapper2.screens.Screens.setAccessibilityService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.data.local.db.AppDatabase;
import com.talrevio.tech.autotapper2.data.local.db.PointConfig;
import com.talrevio.tech.autotapper2.data.local.db.Record;
import com.talrevio.tech.autotapper2.data.local.db.TypePointer;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;
import com.talrevio.tech.autotapper2.presentation.fragments.SavedScriptsFragment;
import com.talrevio.tech.autotapper2.service.FloatWindowService;

import java.util.Arrays;
import java.util.List;

import app.databinding.TestingBinding;
import app.overlay.FloatOverlayManager;
import app.overlay.RecordViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The saved-scripts screen over the real database. */
@RunWith(RobolectricTestRunner.class)
public class SavedScriptsScreenTest {
    /**
     * One point config shared by every seeded record. The play test compares the overlay's pending
     * points against this same list.
     */
    private static final List<PointConfig> POINTS = Arrays.asList(new PointConfig(10, 20, 300, false, false));

    /** Seeds the database, then closes the premium screen the splash leads to and opens the list from the dashboard. */
    private static Screens open(String... names) throws Exception {
        // Seeding runs through io because Room rejects the main thread. Clearing first means each
        // test sees only the names passed in, inserted in argument order.
        io(() -> {
            AppDatabase.INSTANCE.clearAllTables();
            for (String n : names) {
                // Names starting with "one" are stored as SinglePoint and all others as
                // MultiPoint. So open("one tap", "swipes") gives one record of each type.
                AppDatabase.INSTANCE.recordDao().insertRecord(new Record(n, n.startsWith("one") ? TypePointer.SinglePoint : TypePointer.MultiPoint, POINTS));
            }
            return null;
        });
        Screens s = new Screens();
        // closeButton belongs to the premium screen reached after the splash. Once it closes, the
        // dashboard's savedScripts view is on screen.
        s.activity.findViewById(R.id.closeButton).performClick();
        Screens.idle(100);
        s.activity.findViewById(R.id.savedScripts).performClick();
        // settle is used instead of a plain idle because the list query runs on another thread.
        settle();
        assertEquals("savedScriptsFragment", destination(s.activity));
        return s;
    }

    /** Lets the IO work finish and the main thread take its results. */
    private static void settle() throws Exception {
        // Twenty rounds give background threads about 400 ms of real time and the looper 1 s of
        // simulated time.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            Screens.idle(50);
        }
    }

    private static SavedScriptsFragment screen(Screens s) {
        return current(s.activity);
    }

    private static TestingBinding row(Screens s, int i) {
        RecyclerView list = screen(s).getBinding().scriptsRecyclerView;
        // Measuring and laying out the list at a fixed 1080 by 1920 makes it attach holders for
        // the visible rows. Only then can findViewHolderForAdapterPosition return a holder for
        // position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((RecordViewHolder) list.findViewHolderForAdapterPosition(i)).binding;
    }

    /**
     * Opens the row's options popup, then calls the item-click listener the shadow recorded,
     * passing it the menu item with the given id.
     */
    private static void chooseOption(Screens s, int row, int item) {
        row(s, row).options.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /**
     * Depth-first search for the first EditText under a view, used to reach the rename dialog's
     * input without its id. It returns null when there is none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void listsRecordsOrShowsEmptyState() throws Exception {
        Screens s = open("one tap", "swipes");
        assertEquals(View.GONE, screen(s).getBinding().whenNoItemsAvailable.getVisibility());
        assertEquals("one tap", row(s, 0).name.getText().toString());
        assertEquals("Single Point", row(s, 0).typeOfThat.getText().toString());
        // The multi-point label ends in a space, and the expected string keeps it.
        assertEquals("Multiple Points ", row(s, 1).typeOfThat.getText().toString());

        // A second open with no names clears the table, so its list shows the empty-state view.
        Screens empty = open();
        assertEquals(View.VISIBLE, screen(empty).getBinding().whenNoItemsAvailable.getVisibility());
    }

    @Test
    public void aRowBoundBeforeTheListPlacesItShowsTheRecordAtItsIndex() throws Exception {
        Screens s = open("one tap", "swipes");
        RecyclerView list = screen(s).getBinding().scriptsRecyclerView;
        // A holder is created and bound by hand, outside layout. Binding it at position 1 must
        // show the second record, swipes.
        RecordViewHolder holder = (RecordViewHolder) list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("swipes", holder.binding.name.getText().toString());
    }

    @Test
    public void playWithServiceOffAsksForAccessibilitySettings() throws Exception {
        Screens s = open("one tap", "swipes");
        setAccessibilityService(false);
        // Play on row 1 paints that row apptheme and leaves row 0 light. With the service off it
        // shows a dialog whose positive button opens the system accessibility settings.
        row(s, 1).play.performClick();
        Screens.idle(100);
        int selected = ContextCompat.getColor(s.activity, R.color.apptheme);
        assertEquals(selected, ((ColorDrawable) row(s, 1).constraint.getBackground()).getColor());
        assertEquals(ContextCompat.getColor(s.activity, R.color.light), ((ColorDrawable) row(s, 0).constraint.getBackground()).getColor());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(s.activity).getNextStartedActivity().getAction());
    }

    @Test
    public void playWithServiceOnLoadsPointsAndStartsTheOverlay() throws Exception {
        Screens s = open("one tap");
        setAccessibilityService(true);
        // Cleared first, so the assertion proves the card click itself loaded the record's points.
        FloatOverlayManager.pendingPoints = null;
        // A click on the whole card plays too. It puts the stored points in pendingPoints and
        // starts FloatWindowService.
        row(s, 0).cardView.performClick();
        assertEquals(POINTS, FloatOverlayManager.pendingPoints);
        Intent started = shadowOf(App.instance).getNextStartedService();
        assertEquals(FloatWindowService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void optionsRenameInPlaceAndDelete() throws Exception {
        Screens s = open("one tap", "swipes");
        // Renaming goes through the dialog's input. After settle, the row shows the new name and
        // the database holds a record under it.
        chooseOption(s, 0, R.id.renameRecord);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("renamed");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("renamed", row(s, 0).name.getText().toString());
        assertNotNull(io(() -> AppDatabase.INSTANCE.recordDao().loadRecordByName("renamed")));

        // Deleting row 1 removes swipes from the database and leaves one adapter item. Deleting
        // the remaining row brings the empty state back.
        chooseOption(s, 1, R.id.deleteRecord);
        settle();
        assertNull(io(() -> AppDatabase.INSTANCE.recordDao().loadRecordByName("swipes")));
        assertEquals(1, screen(s).getBinding().scriptsRecyclerView.getAdapter().getItemCount());
        chooseOption(s, 0, R.id.deleteRecord);
        settle();
        assertEquals(View.VISIBLE, screen(s).getBinding().whenNoItemsAvailable.getVisibility());
    }

    @Test
    public void stateFlagChangeReloadsTheList() throws Exception {
        Screens s = open("one tap");
        // This insert goes around the screen. The list picks it up only after stateFlag changes,
        // and negating the current value guarantees a change.
        io(() -> AppDatabase.INSTANCE.recordDao().insertRecord(new Record("later", TypePointer.MultiPoint, POINTS)));
        MainActivity.stateFlag.setValue(!MainActivity.stateFlag.getValue());
        settle();
        assertEquals(2, screen(s).getBinding().scriptsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void headerButtonsGoBackAndOpenThePremiumSheet() throws Exception {
        Screens s = open();
        // actionButton adds the premium bottom sheet, and exactly one must be present among the
        // activity's fragments.
        screen(s).getBinding().header.actionButton.performClick();
        Screens.idle(100);
        assertEquals(1, s.activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.premium.PremiumBottomSheet).count());
        screen(s).getBinding().header.recordButton.performClick();
        // recordButton returns to dashboard, and the 1000 ms idle lets the navigation finish.
        Screens.idle(1000);
        assertEquals("dashboardFragment", destination(s.activity));
    }
}
