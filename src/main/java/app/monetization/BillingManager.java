package app.monetization;

import android.util.Log;

import androidx.fragment.app.g0_2;

import com.talrevio.tech.autotapper2.di.App;

import f.a0_2;

import java.util.ArrayList;
import java.util.List;

import l3.p_2;
import l3.q_2;
import l3.r_2;

public final class BillingManager {
    public l3.b_2 billingClient;
    public int retryCount;

    public static String price = "2.99$";
    public List products;

    public BillingManager() {
    }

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

    public final void queryProSubscription(g0_2 activity) {
        q_2[] subsProducts = new q_2[1];
        p_2 productBuilder = new p_2();
        productBuilder.a = "pro_version";
        productBuilder.b = "subs";
        subsProducts[0] = productBuilder.a();
        ArrayList listOf = g9.j_2.b0(subsProducts);
        a0_2 paramsBuilder = new a0_2();
        paramsBuilder.i(listOf);
        r_2 subsParams = paramsBuilder.d();
        l3.b_2 client = this.billingClient;
        if (client != null) {
            client.d(subsParams, new q1.a_2(4, this, activity));
        }
    }
}
