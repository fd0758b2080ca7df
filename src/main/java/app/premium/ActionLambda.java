/*
 * Serves two actions on a PremiumBottomSheet, chosen by $arity. With 0 it clicks the binding's
 * primary button; with any other value it inflates a new PremiumBinding from the sheet's j()
 * result.
 */
package app.premium;

import databinding.PremiumBinding;

import f9.t_2;

public final class ActionLambda implements q9.a_2 {
    public final int $arity;
    public final PremiumBottomSheet socketChannelManager;

    public ActionLambda(PremiumBottomSheet premiumBottomSheet, int arity) {
        this.$arity = arity;
        this.socketChannelManager = premiumBottomSheet;
    }

    @Override
    public final Object b() {
        int arity = this.$arity;
        PremiumBottomSheet premiumBottomSheet = this.socketChannelManager;
        switch (arity) {
            case 0: {
                int zeroState = PremiumBottomSheet.ZERO_STATE;
                ((PremiumBinding) premiumBottomSheet.binding.getValue()).primaryButton.performClick();
                return t_2.a;
            }
            default: {
                int zeroState = PremiumBottomSheet.ZERO_STATE;
                // Used for every arity other than 0.
                return PremiumBinding.inflate(premiumBottomSheet.j());
            }
        }
    }
}
