package com.android.billingclient.api;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

/** Test-only billing client that answers paid: the purchase flow buys the first product asked for. */
public final class PaidBillingClient extends BillingClient {
    public PaidBillingClient(BillingClient appClient) {
        super(appClient.listener);
    }

    public static Purchase purchase(String productId) throws Exception {
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token-1\"}", "signature");
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        post(() -> {
            try {
                listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase(productId)));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return ok();
    }

    public static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK);
    }

    public static List<Purchase> none() {
        return Collections.emptyList();
    }
}
