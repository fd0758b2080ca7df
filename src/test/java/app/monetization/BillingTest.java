/*
 * Robolectric tests of the app's start-up wiring and its billing manager. They cover the product
 * query at start-up, how purchases become the premium and ads-free flags in the default_settings
 * preferences, a purchase flow that succeeds through PaidBillingClient, and reconnect retries
 * after a lost billing connection. Purchases reach BillingCallbacks directly through
 * PaidBillingClient's ok() result and purchase() objects.
 */
package app.monetization;

import static com.talrevio.tech.autotapper2.screens.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.PaidBillingClient;
import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** App wiring, billing through the stand-in, the premium flags. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Reads the flag under the enum constant's name, giving false if it was never written.
     */
    private boolean flag(PrefKey key) {
        return app.getSharedPreferences("default_settings", 0).getBoolean(key.name(), false);
    }

    @Test
    public void startCreatesManagersAndBillingQueriesProducts() {
        // The application Robolectric created must be the same object that App.instance points to.
        assertSame(app, App.instance);
        idle(0);
        // Three products are present once the start-up query's result has run.
        assertEquals(3, app.billingManagerV5.products.size());
    }

    @Test
    public void syncFindingASubscriptionMakesAppPremium() throws Exception {
        // Finding pro_version on sync sets both flags, so premium also means ads-free.
        new BillingCallbacks(app.billingManagerV5).syncPurchaseState(PaidBillingClient.ok(),
                Collections.singletonList(PaidBillingClient.purchase("pro_version")));
        assertTrue(flag(PrefKey.IS_APP_PREMIUM));
        assertTrue(flag(PrefKey.IS_APP_ADS_FREE));
    }

    @Test
    public void removeAdsPurchaseMakesAppAdsFreeNotPremium() throws Exception {
        // remove_ads sets IS_APP_ADS_FREE and HAVE_ADS_FREE, leaves premium unset, and shows the
        // in-app success toast.
        new BillingCallbacks(app.billingManagerV5).verifySubPurchases(PaidBillingClient.ok(), Collections.singletonList(PaidBillingClient.purchase("remove_ads")));
        assertTrue(flag(PrefKey.IS_APP_ADS_FREE));
        assertTrue(flag(PrefKey.HAVE_ADS_FREE));
        assertFalse(flag(PrefKey.IS_APP_PREMIUM));
        assertEquals(app.getString(R.string.inapp_success_meaage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyEndsUnpaidAndATestPaidClientMakesTheAppPremiumUntilTheNextSync() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 6000 ms brings the app past the splash screen. Buying with the app's own client then
        // leaves premium unset.
        idle(6000);
        activity.findViewById(R.id.premiumBtn).performClick();
        idle(1000);
        assertFalse(flag(PrefKey.IS_APP_PREMIUM));

        // Swaps in the paid client and taps buy again; this time the purchase callback sets both
        // flags.
        PaidBillingClient.buyOnPremiumScreen(activity);
        assertTrue(flag(PrefKey.IS_APP_PREMIUM));
        assertTrue(flag(PrefKey.IS_APP_ADS_FREE));
        boolean[] continued = {false};
        // A premium app skips the interstitial, so the continuation has run before any idle.
        InterstitialLoader.load(app.getAdsManager(), activity, () -> continued[0] = true);
        assertTrue(continued[0]);

        // The restart loads the stored flag into App.isPremium. The sync that idle(0) then runs
        // finds no purchase and clears both flags.
        app.onCreate(); // the next start reads the stored flag
        assertTrue(App.isPremium);
        idle(0);
        assertFalse(flag(PrefKey.IS_APP_PREMIUM));
        assertFalse(flag(PrefKey.IS_APP_ADS_FREE));
    }

    @Test
    public void lostConnectionIsRetriedAfterTenSecondsWhileRetriesRemain() {
        BillingManager billing = app.billingManagerV5;
        BillingConnectionListener listener = new BillingConnectionListener(billing);
        idle(0);
        // Products are cleared so the test can see when a reconnect queries them again.
        billing.products = null;
        listener.onBillingServiceDisconnected();
        // Still null at 9 s but filled by 10 s, which shows the retry is posted 10 s after the
        // disconnect.
        idle(9000);
        assertNull(billing.products);
        idle(1000);
        assertEquals(3, billing.products.size());

        billing.products = null;
        // At a retryCount of 2 no retry remains, so even 20 s later the products stay null.
        billing.retryCount = 2;
        listener.onBillingServiceDisconnected();
        idle(20000);
        assertNull(billing.products);
    }
}
