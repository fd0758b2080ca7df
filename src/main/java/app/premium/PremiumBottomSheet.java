/*
 * Shows the premium offer as a bottom sheet. onCreateView starts the buy button's pulse, fills the
 * price label and gives close, buy, restore, terms and privacy a ClickHandler each, told apart by
 * kinds 0 to 4; onResume installs a back-key handler.
 */
package app.premium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.PremiumBinding;
import app.monetization.BillingManager;
import app.ui.util.ViewUtils;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The premium offer as a bottom sheet over any screen: close, buy, cancel-subscription link,
 * privacy and terms links (wired as on PremiumFragment), and the price label (ClickHandler 0 to 4).
 */
public final class PremiumBottomSheet extends BottomSheetDialogFragment {
    public static final int ZERO_STATE = 0;
    /**
     * Lazy, so the binding is made on the first getBinding call and reused for every later call.
     */
    public final Lazy binding = LazyKt.lazy(new ActionLambda(this, 1));

    private PremiumBinding getBinding() {
        return (PremiumBinding) binding.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewUtils.startPulseAnimation(getBinding().premiumBtn);
        getBinding().closeButton.setOnClickListener(new ClickHandler(this, 0));
        getBinding().premiumBtn.setOnClickListener(new ClickHandler(this, 1));
        // The price label is filled from BillingManager.price when the view is created.
        getBinding().priceText.setText(BillingManager.price);
        getBinding().restoreButton.setOnClickListener(new ClickHandler(this, 2));
        getBinding().termsButton.setOnClickListener(new ClickHandler(this, 3));
        getBinding().privacyButton.setOnClickListener(new ClickHandler(this, 4));
        return getBinding().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Installed again on every resume, after super.onResume.
        ViewUtils.setBackKeyListener(this, new ActionLambda(this, 0));
    }
}
