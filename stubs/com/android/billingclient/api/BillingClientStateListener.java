// Stand-in for Play Billing's com.android.billingclient.api.BillingClientStateListener (SDK not served).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
