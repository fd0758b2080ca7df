/*
 * Opens a unit-choice popup next to one of three unit views on the settings screen. The option
 * code picks both the popup layout and the anchor view, and is passed unchanged to a
 * SettingsUnitListener so the choice made in the popup is applied to the matching setting. Option
 * 0 is the points delay, option 1 the cycle count, which uses the infinity layout, and anything
 * else the swipe delay.
 */
package app.presentation.actions;

import android.view.View;

import com.talrevio.tech.autotapper2.presentation.fragments.SettingsFragment;
import com.powermenu.menu.R;
import app.databinding.SettingsBinding;
import popup.PopupBuilder;

public final class SettingsPopupClickListener implements View.OnClickListener {
    public final int option;
    public final SettingsFragment fragment;
    public final SettingsBinding binding;

    public SettingsPopupClickListener(SettingsFragment fragment, SettingsBinding binding, int option) {
        this.option = option;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Any option other than 0 or 1 falls to the swipe-delay branch, which always passes 2 to
        // the listener whatever the actual value is.
        switch (this.option) {
            case 0:
                int i = SettingsFragment.DEFAULT_VALUE;
                new PopupBuilder(this.fragment.requireContext(), R.layout.pop_up_seconds, new SettingsUnitListener(this.fragment, this.binding, 0)).showAt(this.binding.popupPointsDelay);
                return;
            case 1:
                int i2 = SettingsFragment.DEFAULT_VALUE;
                new PopupBuilder(this.fragment.requireContext(), R.layout.pop_up_infinity, new SettingsUnitListener(this.fragment, this.binding, 1)).showAt(this.binding.popupRepeatCycle);
                return;
            default:
                int i3 = SettingsFragment.DEFAULT_VALUE;
                new PopupBuilder(this.fragment.requireContext(), R.layout.pop_up_seconds, new SettingsUnitListener(this.fragment, this.binding, 2)).showAt(this.binding.popupSwipeDelay);
                return;
        }
    }
}
