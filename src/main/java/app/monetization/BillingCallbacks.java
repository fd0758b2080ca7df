/*
 * Handles Play Billing results for a BillingManager. Product-detail responses are stored on the
 * manager, purchase updates are granted and acknowledged, and subscription queries reconcile the
 * premium flags in the App's AppSettings. BillingConnectionListener sends product details and
 * subscription purchases here, and BillingManager registers verifySubPurchases as the client's
 * purchase listener. Entitlements are persisted as PrefKey booleans and read back from the same
 * preferences.
 */
package app.monetization;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import com.android.billingclient.api.Purchase;
import com.talrevio.tech.autotapper2.di.App;
import com.powermenu.menu.R;

import java.util.Iterator;
import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetailsResponseListener;

import org.json.JSONObject;

public final class BillingCallbacks implements ProductDetailsResponseListener {
    public final BillingManager manager;

    public BillingCallbacks(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        Log.d("BillingManagerV5", "showProducts: queryProductDetailsAsync size" + list.size());
        // The list replaces manager.products whatever the response code is.
        this.manager.products = list;
    }

    /**
     * Runs only for response code 0 and a non-null list. Each purchase is granted from the id of
     * its first product only, a toast is shown, and the token is acknowledged. A purchase with a
     * null token throws and stops the remaining purchases.
     */
    public final void verifySubPurchases(BillingResult billingResult, List list) {
        if (billingResult.getResponseCode() == 0 && list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Purchase purchase = (Purchase) it.next();
                BillingManager billingManager = this.manager;
                Log.d("BillingManagerV5", "verifySubPurchase: ");
                String str = "token";
                String optString = purchase.getPurchaseToken();
                if (optString != null) {
                    AcknowledgePurchaseParams.Builder tokenParams = AcknowledgePurchaseParams.newBuilder();
                    tokenParams.setPurchaseToken(optString);
                    // A "pro_version" purchase sets both IS_APP_PREMIUM and IS_APP_ADS_FREE
                    // through makeAppPremium, whereas "remove_ads" sets IS_APP_ADS_FREE and
                    // HAVE_ADS_FREE but leaves premium untouched.
                    if (((String) purchase.getProducts().get(0)).equals("pro_version")) {
                        BillingManager.makeAppPremium();
                    }
                    if (((String) purchase.getProducts().get(0)).equals("remove_ads")) {
                        Log.d("BillingManagerV5", "makeAppAdsFree: ");
                        App app2 = App.instance;
                        if (app2 != null) {
                            app2.getPreferenceManager().putFlag(PrefKey.IS_APP_ADS_FREE, true);
                        }
                        App app3 = App.instance;
                        if (app3 != null) {
                            app3.getPreferenceManager().putFlag(PrefKey.HAVE_ADS_FREE, true);
                        }
                    }
                    Context context = App.instance;
                    // The toast fires for every purchase in the list, whatever its product; 1 is
                    // Toast.LENGTH_LONG.
                    Toast.makeText(context, context != null ? context.getString(R.string.inapp_success_meaage) : null, 1).show();
                    BillingClient client = billingManager.billingClient;
                    if (client != null) {
                        // Acknowledgement runs after the flags are written, and its result is only
                        // logged.
                        client.acknowledgePurchase(tokenParams.build(), result -> Log.d("BillingManagerV5", "acknowledgePurchase: " + result.getResponseCode()));
                    }
                } else {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
            }
        }
    }

    /**
     * Any non-zero response code leaves every flag as it is.
     */
    public final void syncPurchaseState(BillingResult billingResult, List list) {
        int i = billingResult.getResponseCode();
        if (i == 0) {
            Log.d("BillingManagerV5", "onBillingSetupFinished: " + list.size() + " size");
            int i2 = 0;
            if (!list.isEmpty()) {
                // Any subscription purchase at all, whatever its product id, marks the app premium
                // and ads-free.
                BillingManager.makeAppPremium();
                for (Purchase purchase : (List<Purchase>) list) {
                    String str = purchase.getOriginalJson();
                    Log.d("testOffer", str);
                    Log.d("testOffer", " index" + i2);
                    i2++;
                }
                return;
            }
            App app = App.instance;
            if (app != null) {
                AppSettings preferenceManager = app.getPreferenceManager();
                PrefKey prefKey = PrefKey.IS_APP_PREMIUM;
                // An empty subscription list normally revokes both premium and ads-free. A stored
                // HAVE_ADS_FREE of true, written by a remove_ads purchase, revokes only premium
                // and keeps ads off. If App.instance is null the code falls through to the revoke
                // branch, whose writes are then also skipped.
                if (preferenceManager.prefs.getBoolean("HAVE_ADS_FREE", false)) {
                    App app2 = App.instance;
                    if (app2 != null) {
                        app2.getPreferenceManager().putFlag(PrefKey.IS_APP_PREMIUM, false);
                    }
                    return;
                }
            }
            Log.d("BillingManagerV5", "disableAppPremium: ");
            App app3 = App.instance;
            if (app3 != null) {
                app3.getPreferenceManager().putFlag(PrefKey.IS_APP_PREMIUM, false);
            }
            App app4 = App.instance;
            if (app4 != null) {
                app4.getPreferenceManager().putFlag(PrefKey.IS_APP_ADS_FREE, false);
            }
        }
    }
}
