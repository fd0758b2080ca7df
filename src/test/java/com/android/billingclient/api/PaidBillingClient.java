/*
 * A BillingClient for tests that remembers the first product of the latest product-details query.
 * When the purchase flow is launched, it posts a purchase of that product to the listener with an
 * OK result. buyOnPremiumScreen puts it in place of the app's client, reusing that client's
 * listener, then taps buy and waits 1000 ms for the posted purchase to arrive.
 */
package com.android.billingclient.api;

import android.app.Activity;

import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.screens.Screens;

import java.util.Collections;

import app.monetization.BillingManager;

/** Test-only billing client that answers paid: the purchase flow buys the product last asked for. */
public final class PaidBillingClient extends BillingClient {
    /**
     * Overwritten by each details query, with only the first product requested kept.
     */
    private String productId;

    public PaidBillingClient(BillingClient appClient) {
        super(appClient.listener);
    }

    /** Puts a paid client in the app's billing manager and taps buy on the premium screen that the activity shows. */
    public static void buyOnPremiumScreen(Activity activity) {
        BillingManager billing = App.instance.billingManagerV5;
        billing.billingClient = new PaidBillingClient(billing.billingClient);
        activity.findViewById(R.id.premiumBtn).performClick();
        Screens.idle(1000);
    }

    public static Purchase purchase(String productId) throws Exception {
        // A minimal purchase JSON holding only the productId and a fixed token.
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token-1\"}", "signature");
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        productId = params.products.get(0).productId;
        super.queryProductDetailsAsync(params, responseListener);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Copied before posting, so the purchase reported is for the product current at launch,
        // even if a later query changes the field.
        String bought = productId;
        post(() -> {
            try {
                listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase(bought)));
            } catch (Exception e) {
                // Wraps purchase's checked exception, because a Runnable cannot throw one.
                throw new AssertionError(e);
            }
        });
        return ok();
    }

    public static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK);
    }
}
