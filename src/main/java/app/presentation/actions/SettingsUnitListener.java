/*
 * Reacts to the unit choice for one of three settings rows: seconds or milliseconds, plus infinite
 * for the cycle row. Each choice updates the row's unit label and sets fragment flags that
 * DelayTextWatcher later reads to pick its own scaling. When the input already holds digits, it
 * also rewrites the stored preference in milliseconds. Flag writes here must stay paired with the
 * watcher's reads: type 0 drives isSwipeEnabled for delayInPoints, type 1 drives isAutoStopEnabled
 * and isPointEditEnabled for cycle, and the default type drives isCycleEnabled for delaySwipe.
 */
package app.presentation.actions;

import android.text.TextUtils;
import android.widget.EditText;

import app.helpers.PreferenceStore;
import app.overlay.PointSelectListener;
import com.talrevio.tech.autotapper2.presentation.fragments.SettingsFragment;
import com.powermenu.menu.R;
import app.databinding.SettingsBinding;

public final class SettingsUnitListener implements PointSelectListener {
    // 0: delay between points, 1: cycle length, other: swipe delay
    public final int type;
    public final SettingsBinding binding;
    public final SettingsFragment fragment;

    public SettingsUnitListener(SettingsFragment settingsFragment, SettingsBinding settingsBinding, int i) {
        this.type = i;
        this.fragment = settingsFragment;
        this.binding = settingsBinding;
    }

    @Override // app.overlay.PointSelectListener
    public final void onSelected(int i) {
        switch (this.type) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                SettingsBinding settingsBinding = this.binding;
                if (i == R.id.seconds) {
                    settingsFragment.isSwipeEnabled = false;
                    settingsBinding.delayUnitLabel.setText("Seconds");
                    EditText editText = settingsBinding.etPointsDelay;
                    String obj = editText.getText().toString();
                    // The length check keeps parseLong from ever seeing an empty string.
                    // isDigitsOnly also rejects signs and decimals, so an input of "1.5" is not
                    // saved.
                    if (obj.length() > 0 && TextUtils.isDigitsOnly(obj)) {
                        // Seconds are stored as milliseconds: an input of 3 is saved as 3000.
                        PreferenceStore.put(Long.valueOf(Long.parseLong(obj) * 1000), "delayInPoints");
                        return;
                    }
                    return;
                }
                if (i == R.id.milli) {
                    settingsFragment.isSwipeEnabled = true;
                    settingsBinding.delayUnitLabel.setText("Milliseconds");
                    EditText editText2 = settingsBinding.etPointsDelay;
                    String obj2 = editText2.getText().toString();
                    if (obj2.length() > 0 && TextUtils.isDigitsOnly(obj2)) {
                        PreferenceStore.put(Long.valueOf(Long.parseLong(editText2.getText().toString())), "delayInPoints");
                        return;
                    }
                    return;
                }
                // Any other option id leaves the flags, the label and the preferences unchanged.
                int i2 = SettingsFragment.DEFAULT_VALUE;
                return;
            case 1:
                SettingsFragment settingsFragment2 = this.fragment;
                SettingsBinding settingsBinding2 = this.binding;
                if (i == R.id.seconds) {
                    // Choosing seconds clears both cycle flags, so the cycle watcher multiplies
                    // typed values by 1000.
                    settingsFragment2.isAutoStopEnabled = false;
                    settingsFragment2.isPointEditEnabled = false;
                    settingsBinding2.tvCycleMode.setText("Seconds");
                    EditText editText3 = settingsBinding2.cycleInput;
                    String obj3 = editText3.getText().toString();
                    if (obj3.length() > 0 && TextUtils.isDigitsOnly(obj3)) {
                        PreferenceStore.put(Long.valueOf(Long.parseLong(editText3.getText().toString()) * 1000), "cycle");
                        // Picking a finite unit with digits present clears isInfinite. With an
                        // empty field, isInfinite keeps its previous value.
                        PreferenceStore.put(Boolean.FALSE, "isInfinite");
                        return;
                    }
                    return;
                }
                if (i == R.id.milli) {
                    settingsFragment2.isAutoStopEnabled = false;
                    // isPointEditEnabled tells the cycle watcher to store typed values unscaled,
                    // as milliseconds.
                    settingsFragment2.isPointEditEnabled = true;
                    settingsBinding2.tvCycleMode.setText("Milliseconds");
                    EditText editText4 = settingsBinding2.cycleInput;
                    String obj4 = editText4.getText().toString();
                    if (obj4.length() > 0 && TextUtils.isDigitsOnly(obj4)) {
                        PreferenceStore.put(Long.valueOf(Long.parseLong(editText4.getText().toString())), "cycle");
                        PreferenceStore.put(Boolean.FALSE, "isInfinite");
                        return;
                    }
                    return;
                }
                if (i == R.id.infinity) {
                    // The flag is raised before the field is set to "0". A cycle-type
                    // DelayTextWatcher on that field therefore returns without storing anything.
                    // The stored cycle is then forced to 0, with isInfinite set to true.
                    settingsFragment2.isAutoStopEnabled = true;
                    settingsBinding2.cycleInput.setText("0");
                    settingsBinding2.tvCycleMode.setText("Infinitely");
                    PreferenceStore.put(Boolean.TRUE, "isInfinite");
                    PreferenceStore.put(0L, "cycle");
                    return;
                }
                int i3 = SettingsFragment.DEFAULT_VALUE;
                return;
            default:
                SettingsFragment settingsFragment3 = this.fragment;
                SettingsBinding settingsBinding3 = this.binding;
                if (i == R.id.seconds) {
                    // The swipe row uses isCycleEnabled as its millisecond flag, so false here
                    // makes the swipe-type watcher multiply by 1000.
                    settingsFragment3.isCycleEnabled = false;
                    settingsBinding3.swipeUnitLabel.setText("Seconds");
                    EditText editText5 = settingsBinding3.etSwipeDelay;
                    String obj5 = editText5.getText().toString();
                    if (obj5.length() > 0 && TextUtils.isDigitsOnly(obj5)) {
                        PreferenceStore.put(Long.valueOf(Long.parseLong(editText5.getText().toString()) * 1000), "delaySwipe");
                        return;
                    }
                    return;
                }
                if (i == R.id.milli) {
                    settingsFragment3.isCycleEnabled = true;
                    settingsBinding3.swipeUnitLabel.setText("Milliseconds");
                    EditText editText6 = settingsBinding3.etSwipeDelay;
                    String obj6 = editText6.getText().toString();
                    if (obj6.length() > 0 && TextUtils.isDigitsOnly(obj6)) {
                        PreferenceStore.put(Long.valueOf(Long.parseLong(editText6.getText().toString())), "delaySwipe");
                        return;
                    }
                    return;
                }
                int i4 = SettingsFragment.DEFAULT_VALUE;
                return;
        }
    }
}
