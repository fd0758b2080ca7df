/*
 * Upgrade screen. The premium button pulses, and each button gets a PremiumClickListener whose
 * index picks its action: 0 close, 1 premium, 2 restore, 3 terms, 4 privacy. C installs the
 * back-key handler from PremiumSupplier index 1.
 */
package com.talrevio.tech.autotapper2.presentation.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.monetization.BillingManager;
import app.databinding.PremiumBinding;
import app.presentation.actions.PremiumClickListener;
import app.presentation.actions.PremiumSupplier;
import app.ui.util.ViewUtils;

import kotlin.LazyKt;

public final class PremiumFragment extends Fragment {
    public static final int index = 0;
    public final kotlin.Lazy bindingLazy = LazyKt.lazy(new PremiumSupplier(this, 0));

    @Override
    public final void onResume() {
        super.onResume();
        ViewUtils.setBackKeyListener(this, new PremiumSupplier(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // The price label takes BillingManager.price as it is when this view is built; nothing in
        // this class sets it again later.
        ViewUtils.startPulseAnimation(((PremiumBinding) this.bindingLazy.getValue()).premiumBtn);
        ((PremiumBinding) this.bindingLazy.getValue()).closeButton.setOnClickListener(new PremiumClickListener(this, 0));
        ((PremiumBinding) this.bindingLazy.getValue()).premiumBtn.setOnClickListener(new PremiumClickListener(this, 1));
        ((PremiumBinding) this.bindingLazy.getValue()).priceText.setText(BillingManager.price);
        ((PremiumBinding) this.bindingLazy.getValue()).restoreButton.setOnClickListener(new PremiumClickListener(this, 2));

        ((PremiumBinding) this.bindingLazy.getValue()).termsButton.setOnClickListener(new PremiumClickListener(this, 3));

        ((PremiumBinding) this.bindingLazy.getValue()).privacyButton.setOnClickListener(new PremiumClickListener(this, 4));
        ConstraintLayout root = ((PremiumBinding) this.bindingLazy.getValue()).getRoot();
        return root;
    }

}
