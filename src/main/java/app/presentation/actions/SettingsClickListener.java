/*
 * A single listener class serves every clickable element on the settings screen, and the index set
 * at construction selects the action. Field rows focus their EditText and raise the soft keyboard.
 * Actions that leave the app go through open, which clears the app-open ad flag before starting
 * the activity. The menu case builds a popup whose item ids reuse indexes 4 to 6, so picking an
 * item runs a new listener with that index against the same view.
 */
package app.presentation.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.navigation.fragment.NavHostFragment;

import app.databinding.SettingsBinding;
import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.fragments.SettingsFragment;

/**
 * Settings clicks by index: 0 the advanced-detection row toggles its switch, 1-3 the cycle, swipe
 * and point-delay rows open their field for typing, 4 share, 5 privacy policy, 6 rate us, 7 back,
 * 8 the toolbar menu (share, privacy policy, rate us).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int index;

    public SettingsClickListener(SettingsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        SettingsBinding binding = fragment.getBinding();
        // The link is built from this app's package name, so share and rate-us both point to its
        // own store page. It is built on every click, even when the branch does not use it.
        String storePage = "https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName();
        switch (index) {
            case 0:
                // toggle flips the checked state, which fires any OnCheckedChangeListener set on
                // the switch, so storing and tinting happen there.
                binding.switchAdvancedDetection.toggle();
                return;
            case 1:
                edit(binding.cycleInput);
                return;
            case 2:
                edit(binding.etSwipeDelay);
                return;
            case 3:
                edit(binding.etPointsDelay);
                return;
            case 4:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storePage);
                // createChooser makes the system show a picker every time, even if a default share
                // target is set.
                open(Intent.createChooser(send, fragment.getString(R.string.share)));
                return;
            case 5:
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_url))));
                return;
            case 6:
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage)));
                return;
            case 7:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            // Any index outside 0 to 7 lands here, not only 8.
            default:
                PopupMenu menu = new PopupMenu(fragment.requireContext(), view);
                menu.getMenu().add(Menu.NONE, 4, Menu.NONE, R.string.share);
                menu.getMenu().add(Menu.NONE, 5, Menu.NONE, R.string.privacy_policy);
                menu.getMenu().add(Menu.NONE, 6, Menu.NONE, R.string.rate_us);
                // Item ids 4, 5 and 6 match the share, privacy and rate-us cases, so the nested
                // listener reaches those branches. Returning true marks the item click as handled.
                menu.setOnMenuItemClickListener(item -> {
                    new SettingsClickListener(fragment, item.getItemId()).onClick(view);
                    return true;
                });
                menu.show();
        }
    }

    /** Leaving the app for another screen: no app-open ad on the way back. */
    private void open(Intent intent) {
        // The flag is cleared before the activity starts, so it is already false when the user
        // comes back.
        App.canShowAppOpenAd = false;
        fragment.startActivity(intent);
    }

    /**
     * Focus comes first because showSoftInput acts on a focused view. The cursor then moves to the
     * end, so a field holding "250" gets its cursor at position 3.
     */
    private void edit(EditText field) {
        field.requestFocus();
        field.setSelection(field.length());
        InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }
}
