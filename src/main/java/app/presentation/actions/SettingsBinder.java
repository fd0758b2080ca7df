/*
 * One Function0 serves two roles, chosen by kind. Kind 0 builds the settings view binding from the
 * fragment's layout inflater. Any other kind triggers the toolbar's back button by simulating a
 * click. The Object return type lets the binding and Unit share one signature.
 */
package app.presentation.actions;

import app.databinding.SettingsBinding;
import com.talrevio.tech.autotapper2.presentation.fragments.SettingsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0 inflates the settings binding (SettingsFragment's lazy); kind 1 is the back key: the toolbar's back. */
public final class SettingsBinder implements Function0<Object> {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsBinder(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only 0 selects inflation; 1 and every other value go to the back action.
        if (kind == 0) {
            return SettingsBinding.inflate(fragment.getLayoutInflater());
        }
        // performClick runs whatever listener btnBack already has, so back handling stays in one
        // place.
        fragment.getBinding().toolbar.btnBack.performClick();
        return Unit.INSTANCE;
    }
}
