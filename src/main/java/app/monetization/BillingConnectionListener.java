/*
 * Reacts to the billing client's connection state on behalf of a BillingManager. A successful
 * setup fires four asynchronous queries: details for the in-app products, details for the
 * pro_version subscription, in-app purchases and subscription purchases. Only the first and last
 * of these feed BillingCallbacks. A dropped connection schedules a limited number of delayed
 * reconnects through BillingManager.startConnection.
 */
package app.monetization;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

import java.util.Arrays;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;


public final class BillingConnectionListener implements BillingClientStateListener {
    public final BillingManager manager;

    public BillingConnectionListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // A non-zero setup result does nothing here, neither querying nor retrying.
        if (billingResult.getResponseCode() == 0) {
            BillingManager billingManager = this.manager;
            Log.d("BillingManagerV5", "showProducts: ");
            Object[] products = new Object[3];
            QueryProductDetailsParams.Product.Builder removeAdsProduct = QueryProductDetailsParams.Product.newBuilder();
            removeAdsProduct.setProductId("remove_ads");
            removeAdsProduct.setProductType("inapp");
            products[0] = removeAdsProduct.build();
            QueryProductDetailsParams.Product.Builder premiumProduct = QueryProductDetailsParams.Product.newBuilder();
            premiumProduct.setProductId("get_premium");
            premiumProduct.setProductType("inapp");
            products[1] = premiumProduct.build();
            QueryProductDetailsParams.Product.Builder boostProduct = QueryProductDetailsParams.Product.newBuilder();
            boostProduct.setProductId("boost_pro");
            boostProduct.setProductType("inapp");
            products[2] = boostProduct.build();
            // The details for these three in-app ids end up in manager.products through
            // onProductDetailsResponse.
            List productList = Arrays.asList(products);

            QueryProductDetailsParams.Builder newBuilder = QueryProductDetailsParams.newBuilder();
            newBuilder.setProductList(productList);
            QueryProductDetailsParams build = newBuilder.build();
            BillingClient client = billingManager.billingClient;
            // Each null check on billingClient silently skips its query rather than failing.
            if (client != null) {
                client.queryProductDetailsAsync(build, new BillingCallbacks(billingManager));
            }
            try {
                QueryProductDetailsParams.Product[] subsProducts = new QueryProductDetailsParams.Product[1];
                QueryProductDetailsParams.Product.Builder proVersionProduct = QueryProductDetailsParams.Product.newBuilder();
                proVersionProduct.setProductId("pro_version");
                proVersionProduct.setProductType("subs");
                subsProducts[0] = proVersionProduct.build();
                ArrayList subsList = new ArrayList(Arrays.asList(subsProducts));
                QueryProductDetailsParams.Builder newBuilder2 = QueryProductDetailsParams.newBuilder();
                newBuilder2.setProductList(subsList);
                QueryProductDetailsParams subsParams = newBuilder2.build();
                BillingClient subsBillingClient = billingManager.billingClient;
                if (subsBillingClient != null) {
                    // The subscription details here and the in-app purchase results below are
                    // received by empty callbacks and discarded.
                    subsBillingClient.queryProductDetailsAsync(subsParams, (result, list) -> {
                    });
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
            BillingClient inappClient = billingManager.billingClient;
            if (inappClient != null) {
                inappClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (result, purchases) -> {
                });
            }
            BillingClient subsClient = billingManager.billingClient;
            if (subsClient != null) {
                BillingCallbacks billingCallbacks = new BillingCallbacks(billingManager);
                // Only subscription purchases decide the premium state, through syncPurchaseState.
                subsClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), billingCallbacks::syncPurchaseState);
            }
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        scheduleRetry();
    }

    /**
     * retryCount is incremented before the check, so the first and second disconnects each post
     * startConnection after 10 seconds, while the third and later ones do nothing. The count is
     * not reset in this class or in BillingManager.
     */
    public final void scheduleRetry() {
        BillingManager billingManager = this.manager;
        billingManager.retryCount++;
        int i = billingManager.retryCount;
        if (i < 3) {
            // The handler is bound to the main looper, so the reconnect runs on the main thread
            // whichever thread reported the disconnect.
            new Handler(Looper.getMainLooper()).postDelayed(billingManager::startConnection, 10_000);
        }
    }
}
