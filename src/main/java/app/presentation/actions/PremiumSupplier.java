/*
 * Provides the premium screen's lazily run actions. Mode 0 inflates and returns a PremiumBinding.
 * Any other mode clicks the back button of the binding held in the fragment's bindingLazy.
 */
package app.presentation.actions;

import com.talrevio.tech.autotapper2.presentation.fragments.PremiumFragment;

import app.databinding.PremiumBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumSupplier implements Function0 {
    public final int mode;
    public final PremiumFragment fragment;

    public PremiumSupplier(PremiumFragment premiumFragment, int i) {
        this.mode = i;
        this.fragment = premiumFragment;
    }

    @Override
    public final Object invoke() {
        int i2 = this.mode;
        PremiumFragment premiumFragment = this.fragment;
        switch (i2) {
            case 0:
                return PremiumBinding.inflate(premiumFragment.getLayoutInflater());
            default:
                ((PremiumBinding) premiumFragment.bindingLazy.getValue()).closeButton.performClick();
                return Unit.INSTANCE;
        }
    }
}
