package app.monetization;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zze;

import f.a0_2;

import java.util.ArrayList;

import k.k_2;

import l3.f0_2;
import l3.p_2;
import l3.q_2;
import l3.r_2;
import l3.t_2;

import m6.x_2;

import q6.l_2;
import q6.o_2;
import q6.y_2;

public final class BillingConnectionListener {
    public final BillingManager manager;

    public BillingConnectionListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    public final void onBillingConnected(l3.h_2 billingResult) {
        if (billingResult.a == 0) {
            BillingManager billingManager = this.manager;
            Log.d("BillingManagerV5", "showProducts: ");
            Object[] products = new Object[3];
            p_2 removeAdsProduct = new p_2();
            removeAdsProduct.a = "remove_ads";
            removeAdsProduct.b = "inapp";
            products[0] = removeAdsProduct.a();
            p_2 premiumProduct = new p_2();
            premiumProduct.a = "get_premium";
            premiumProduct.b = "inapp";
            products[1] = premiumProduct.a();
            p_2 boostProduct = new p_2();
            boostProduct.a = "boost_pro";
            boostProduct.b = "inapp";
            products[2] = boostProduct.a();
            l_2 listFactory = o_2.c;
            d5.a_2.c(3, products);
            y_2 productList = o_2.h(3, products);

            a0_2 newBuilder = new a0_2();
            newBuilder.i(productList);
            r_2 build = newBuilder.d();
            l3.b_2 client = billingManager.billingClient;
            if (client != null) {
                client.d(build, new BillingCallbacks(billingManager));
            }
            try {
                q_2[] subsProducts = new q_2[1];
                p_2 proVersionProduct = new p_2();
                proVersionProduct.a = "pro_version";
                proVersionProduct.b = "subs";
                subsProducts[0] = proVersionProduct.a();
                ArrayList subsList = g9.j_2.b0(subsProducts);
                a0_2 newBuilder2 = new a0_2();
                newBuilder2.i(subsList);
                r_2 subsParams = newBuilder2.d();
                l3.b_2 subsBillingClient = billingManager.billingClient;
                if (subsBillingClient != null) {
                    subsBillingClient.d(subsParams, new x_2(21));
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
            l3.b_2 inappClient = billingManager.billingClient;
            if (inappClient != null) {
                x_2 inappListener = new x_2(22);
                if (!inappClient.b()) {
                    l3.h_2 disconnectedResult = f0_2.k;
                    inappClient.t(2, 11, disconnectedResult);
                } else {
                    if (l3.b_2.f(new t_2(inappClient, "inapp", inappListener, 2), 30000L, new k_2(inappClient, inappListener, 12), inappClient.r(), inappClient.i()) == null) {
                        l3.h_2 failedResult = inappClient.g();
                        inappClient.t(25, 11, failedResult);
                    }
                }
            }
            l3.b_2 subsClient = billingManager.billingClient;
            if (subsClient != null) {
                BillingCallbacks billingCallbacks = new BillingCallbacks(billingManager);
                if (!subsClient.b()) {
                    l3.h_2 disconnectedResult = f0_2.k;
                    subsClient.t(2, 9, disconnectedResult);
                    billingCallbacks.syncPurchaseState(disconnectedResult, zzbw.zzl());
                } else if (TextUtils.isEmpty("subs")) {
                    zze.zzl("BillingClient", "Please provide a valid product type.");
                    l3.h_2 invalidTypeResult = f0_2.f;
                    subsClient.t(50, 9, invalidTypeResult);
                    billingCallbacks.syncPurchaseState(invalidTypeResult, zzbw.zzl());
                } else {
                    if (l3.b_2.f(new t_2(subsClient, "subs", billingCallbacks, 1), 30000L, new k_2(subsClient, billingCallbacks, 10), subsClient.r(), subsClient.i()) == null) {
                        l3.h_2 failedResult = subsClient.g();
                        subsClient.t(25, 9, failedResult);
                        billingCallbacks.syncPurchaseState(failedResult, zzbw.zzl());
                    }
                }
            }
        }
    }

    public final void scheduleRetry() {
        BillingManager billingManager = this.manager;
        billingManager.retryCount++;
        int i = billingManager.retryCount;
        if (i < 3) {
            new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.d_2(billingManager, 28), 10_000);
        }
    }
}
