/*
 * Each time the advanced-detection switch flips, this listener stores the new state under
 * "advancedDetection" and then re-tints the switch. It keeps the binding and the fragment so it
 * can reach the switch and a Context on every change. requireContext throws when the fragment is
 * detached, so changes must only arrive while it is attached.
 */
package app.presentation.actions;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import app.databinding.SettingsBinding;
import app.helpers.PreferenceStore;
import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.presentation.fragments.SettingsFragment;

/** Stores the advanced-detection switch and tints it as SettingsFragment does for the stored value. */
public final class AdvancedDetectListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsBinding binding;
    public final SettingsFragment fragment;

    public AdvancedDetectListener(SettingsBinding binding, SettingsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PreferenceStore.put(isChecked, "advancedDetection");
        // Only the track colour depends on the state: grey when checked, white when unchecked.
        binding.switchAdvancedDetection.setTrackTintList(ContextCompat.getColorStateList(fragment.requireContext(), isChecked ? R.color.grey : R.color.white));
        // The thumb keeps the app theme colour in both states.
        binding.switchAdvancedDetection.setThumbTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.apptheme));
    }
}
