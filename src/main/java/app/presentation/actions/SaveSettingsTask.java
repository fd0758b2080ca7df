/*
 * A zero-argument callback that either saves one numeric settings field or finishes an overlay
 * save, choosing by the kind code given at construction. For kinds 0 to 2, target is a
 * SettingsBinding and payload a SettingsFragment. The text of the points-delay, cycle or
 * swipe-delay input is stored as a long under its preference key, and then the keyboard is hidden.
 * For any other kind, target is a Context and payload a WindowManager, and invoke shows a toast
 * and removes the overlay's gesture view. Every path returns Unit.INSTANCE.
 */
package app.presentation.actions;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.talrevio.tech.autotapper2.presentation.fragments.SettingsFragment;
import app.databinding.SettingsBinding;
import kotlin.Lazy;
import kotlin.Unit;
import logging.AppLog;
import app.overlay.FloatOverlayManager;
import app.helpers.PreferenceStore;
import kotlin.jvm.functions.Function0;
import app.ui.util.ViewUtils;

public final class SaveSettingsTask implements Function0 {
    public final int kind;
    /**
     * target and payload are untyped because their types depend on kind, so a pairing that does
     * not match kind throws ClassCastException inside invoke.
     */
    public final Object target;
    public final Object payload;

    public SaveSettingsTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                SettingsBinding binding0 = (SettingsBinding) target;
                SettingsFragment fragment0 = (SettingsFragment) payload;
                int i = SettingsFragment.DEFAULT_VALUE;
                String strA = binding0.etPointsDelay.getText().toString();
                // The value is stored only when the text is non-empty and all digits, so an empty
                // field, a minus sign or a decimal point leaves the old preference as it was. The
                // keyboard is hidden either way. A digit string beyond Long.MAX_VALUE, such as
                // twenty nines, makes Long.parseLong throw NumberFormatException.
                if (strA.length() > 0 && TextUtils.isDigitsOnly(strA)) {
                    Lazy prefs = PreferenceStore.preferencesLazy;
                    PreferenceStore.put(Long.parseLong(binding0.etPointsDelay.getText().toString()), "delayInPoints");
                }
                ViewUtils.hideKeyboard(fragment0, fragment0.getView());
                return unit;
            case 1:
                SettingsBinding binding1 = (SettingsBinding) target;
                SettingsFragment fragment1 = (SettingsFragment) payload;
                int i2 = SettingsFragment.DEFAULT_VALUE;
                String strA2 = binding1.cycleInput.getText().toString();
                // Same guard as the points-delay branch, stored under the cycle key.
                if (strA2.length() > 0 && TextUtils.isDigitsOnly(strA2)) {
                    Lazy prefs = PreferenceStore.preferencesLazy;
                    PreferenceStore.put(Long.parseLong(binding1.cycleInput.getText().toString()), "cycle");
                }
                ViewUtils.hideKeyboard(fragment1, fragment1.getView());
                return unit;
            case 2:
                SettingsBinding binding2 = (SettingsBinding) target;
                SettingsFragment fragment2 = (SettingsFragment) payload;
                int i3 = SettingsFragment.DEFAULT_VALUE;
                String strA3 = binding2.etSwipeDelay.getText().toString();
                // Same guard again, stored under the swipe-delay key.
                if (strA3.length() > 0 && TextUtils.isDigitsOnly(strA3)) {
                    Lazy prefs = PreferenceStore.preferencesLazy;
                    PreferenceStore.put(Long.parseLong(binding2.etSwipeDelay.getText().toString()), "delaySwipe");
                }
                ViewUtils.hideKeyboard(fragment2, fragment2.getView());
                return unit;
            default:
                Context context = (Context) target;
                WindowManager windowManager = (WindowManager) payload;
                AppLog.log("insert complete, scroll to the first position");
                // The duration 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(context, "Saved Successfully", 0).show();
                // The view removed is the static gestureView, so it must currently be attached
                // through this windowManager. WindowManager.removeView throws
                // IllegalArgumentException for a view it does not hold.
                windowManager.removeView(FloatOverlayManager.gestureView);
                return unit;
        }
    }
}
