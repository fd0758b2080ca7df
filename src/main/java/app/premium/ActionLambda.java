/*
 * Serves two actions on a PremiumBottomSheet, chosen by $arity. With 0 it clicks the binding's
 * primary button; with any other value it inflates a new PremiumBinding from the sheet's j()
 * result.
 */
package app.premium;

import app.databinding.PremiumBinding;

import kotlin.Unit;

public final class ActionLambda implements kotlin.jvm.functions.Function0 {
    public final int $arity;
    public final PremiumBottomSheet socketChannelManager;

    public ActionLambda(PremiumBottomSheet premiumBottomSheet, int arity) {
        this.$arity = arity;
        this.socketChannelManager = premiumBottomSheet;
    }

    @Override
    public final Object invoke() {
        int arity = this.$arity;
        PremiumBottomSheet premiumBottomSheet = this.socketChannelManager;
        switch (arity) {
            case 0: {
                int zeroState = PremiumBottomSheet.ZERO_STATE;
                ((PremiumBinding) premiumBottomSheet.binding.getValue()).closeButton.performClick();
                return Unit.INSTANCE;
            }
            default: {
                int zeroState = PremiumBottomSheet.ZERO_STATE;
                // Used for every arity other than 0.
                return PremiumBinding.inflate(premiumBottomSheet.getLayoutInflater());
            }
        }
    }
}
