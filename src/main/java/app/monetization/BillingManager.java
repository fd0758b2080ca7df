/*
 * Owns the single BillingClient and the shared billing state: the retry counter used by
 * BillingConnectionListener and the product details list filled by BillingCallbacks.
 * makeAppPremium is the grant step that both purchase verification and subscription sync call.
 * startConnection must run before any query, since every query is skipped while billingClient is
 * null.
 */
package app.monetization;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.talrevio.tech.autotapper2.di.App;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.QueryProductDetailsParams;
import java.util.Arrays;

public final class BillingManager {
    public BillingClient billingClient;
    /**
     * Counts disconnects; scheduleRetry stops reconnecting once the count reaches 3.
     */
    public int retryCount;

    public static String price = "2.99$";
    public List products;

    public BillingManager() {
    }

    /**
     * Sets both IS_APP_PREMIUM and IS_APP_ADS_FREE, skipping each write if App.instance is null.
     */
    public static void makeAppPremium() {
        Log.d("BillingManagerV5", "makeAppPremium: ");
        App app = App.instance;
        if (app != null) {
            app.getPreferenceManager().putFlag(PrefKey.IS_APP_PREMIUM, true);
        }
        App app2 = App.instance;
        if (app2 != null) {
            app2.getPreferenceManager().putFlag(PrefKey.IS_APP_ADS_FREE, true);
        }
    }

    public final void queryProSubscription(FragmentActivity activity) {
        QueryProductDetailsParams.Product[] subsProducts = new QueryProductDetailsParams.Product[1];
        QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
        productBuilder.setProductId("pro_version");
        productBuilder.setProductType("subs");
        subsProducts[0] = productBuilder.build();
        ArrayList listOf = new ArrayList(Arrays.asList(subsProducts));
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        paramsBuilder.setProductList(listOf);
        QueryProductDetailsParams subsParams = paramsBuilder.build();
        BillingClient client = this.billingClient;
        if (client != null) {
            // Results go to callbacks.BillingCallbacks, built with 4, this manager and the
            // activity, rather than to this package's BillingCallbacks.
            client.queryProductDetailsAsync(subsParams, new callbacks.BillingCallbacks(4, this, activity));
        }
    }

    /** Creates the billing client once (its purchase results go to BillingCallbacks) and connects it. */
    public final void startConnection() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(App.instance).setListener(new BillingCallbacks(this)::verifySubPurchases).enablePendingPurchases().build();
        }
        // Reconnects from scheduleRetry reuse the existing client and register a fresh
        // BillingConnectionListener each time.
        billingClient.startConnection(new BillingConnectionListener(this));
    }
}
