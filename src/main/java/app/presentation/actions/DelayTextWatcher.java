/*
 * Saves a settings field to preferences in milliseconds after each edit. The unit comes from
 * fragment flags that SettingsUnitListener sets when the user changes units. The numbering differs
 * from SettingsUnitListener: type 1 here is the swipe delay and the default type is the cycle.
 * Only non-empty digit strings are stored, so clearing the field keeps the last saved value.
 */
package app.presentation.actions;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.helpers.PreferenceStore;
import com.talrevio.tech.autotapper2.presentation.fragments.SettingsFragment;

public final class DelayTextWatcher implements TextWatcher {
    // 0: delay between points, 1: swipe delay, other: cycle length
    public final int type;
    public final SettingsFragment fragment;

    public DelayTextWatcher(SettingsFragment settingsFragment, int i) {
        this.type = i;
        this.fragment = settingsFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null", which fails isDigitsOnly, so
        // nothing is stored.
        String valueOf = String.valueOf(editable);
        switch (this.type) {
            case 0:
                if (valueOf.length() > 0) {
                    SettingsFragment settingsFragment = this.fragment;
                    // true means the delay was typed in milliseconds and is stored as it is. false
                    // means seconds, so "2" becomes 2000.
                    if (settingsFragment.isSwipeEnabled) {
                        if (valueOf.length() > 0 && TextUtils.isDigitsOnly(valueOf)) {
                            PreferenceStore.put(Long.valueOf(Long.parseLong(valueOf)), "delayInPoints");
                            return;
                        }
                        return;
                    }
                    if (valueOf.length() > 0 && TextUtils.isDigitsOnly(valueOf)) {
                        PreferenceStore.put(Long.valueOf(Long.parseLong(valueOf) * 1000), "delayInPoints");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (valueOf.length() > 0) {
                    SettingsFragment settingsFragment2 = this.fragment;
                    // isCycleEnabled plays the same role for delaySwipe: true stores the number
                    // unchanged, and false multiplies it by 1000.
                    if (settingsFragment2.isCycleEnabled) {
                        if (valueOf.length() > 0 && TextUtils.isDigitsOnly(valueOf)) {
                            PreferenceStore.put(Long.valueOf(Long.parseLong(valueOf)), "delaySwipe");
                            return;
                        }
                        return;
                    }
                    if (valueOf.length() > 0 && TextUtils.isDigitsOnly(valueOf)) {
                        PreferenceStore.put(Long.valueOf(Long.parseLong(valueOf) * 1000), "delaySwipe");
                        return;
                    }
                    return;
                }
                return;
            default:
                if (valueOf.length() <= 0) {
                    return;
                }
                SettingsFragment settingsFragment3 = this.fragment;
                // In infinite mode, edits are ignored. This keeps the cycle at the 0 written when
                // infinite was picked.
                if (!settingsFragment3.isAutoStopEnabled) {
                    // isPointEditEnabled selects milliseconds for the cycle. Neither path here
                    // changes isInfinite.
                    if (settingsFragment3.isPointEditEnabled) {
                        if (valueOf.length() > 0 && TextUtils.isDigitsOnly(valueOf)) {
                            PreferenceStore.put(Long.valueOf(Long.parseLong(valueOf)), "cycle");
                            return;
                        }
                        return;
                    }
                    if (valueOf.length() > 0 && TextUtils.isDigitsOnly(valueOf)) {
                        PreferenceStore.put(Long.valueOf(Long.parseLong(valueOf) * 1000), "cycle");
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
