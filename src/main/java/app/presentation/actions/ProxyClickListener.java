/*
 * Forwards a click to one of the three unit views on the settings binding by calling performClick
 * on it. Tapping the companion view then acts exactly like tapping the unit view, running whatever
 * listener that view has. Index 0 targets the points-delay unit, 1 the swipe-delay unit, and any
 * other value the cycle unit.
 */
package app.presentation.actions;

import android.view.View;

import com.talrevio.tech.autotapper2.presentation.fragments.SettingsFragment;
import app.databinding.SettingsBinding;

public final class ProxyClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsBinding binding;

    public ProxyClickListener(SettingsBinding settingsBinding, int clickIndex) {
        this.index = clickIndex;
        this.binding = settingsBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        SettingsBinding binding = this.binding;
        // The order differs from SettingsPopupClickListener: index 1 here means the swipe delay,
        // while option 1 there means the cycle unit.
        switch (i) {
            case 0:
                int i2 = SettingsFragment.DEFAULT_VALUE;
                binding.popupPointsDelay.performClick();
                return;
            case 1:
                int i3 = SettingsFragment.DEFAULT_VALUE;
                binding.popupSwipeDelay.performClick();
                return;
            default:
                int i4 = SettingsFragment.DEFAULT_VALUE;
                binding.popupRepeatCycle.performClick();
                return;
        }
    }
}
