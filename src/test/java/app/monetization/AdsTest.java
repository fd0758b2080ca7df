/*
 * Robolectric tests of the app's ad manager, covering banner, native and interstitial loads, with
 * time advanced through Screens.idle. Every test drives the one manager that App.instance holds
 * and checks its state through isLoading, timedOut, currentAd and currentCallback. The shared
 * callback counts how many times the flow continued in calls[0]. The last test builds the
 * interstitial listener and timeout by hand, so it can choose the order in which the load result
 * and the timeout arrive.
 */
package app.monetization;

import static com.talrevio.tech.autotapper2.screens.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talrevio.tech.autotapper2.di.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ads through the Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * setup() creates, starts and resumes the activity, so it can serve as the ad loaders'
     * context.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final InterstitialLoader ads = App.instance.getAdsManager();
    /**
     * An array, so the lambda can increment it; JUnit makes a fresh instance for each test, so the
     * count starts at 0.
     */
    private final int[] calls = {0};
    private final Function0 callback = () -> {
        calls[0]++;
        return Unit.INSTANCE;
    };

    @Test
    public void bannerAndNativeFillTheirFrameAndStopTheShimmer() {
        FrameLayout bannerFrame = new FrameLayout(activity);
        FrameLayout nativeFrame = new FrameLayout(activity);
        ShimmerFrameLayout bannerShimmer = new ShimmerFrameLayout(activity);
        ShimmerFrameLayout nativeShimmer = new ShimmerFrameLayout(activity);
        ads.loadBanner(activity, AdSize.LARGE_BANNER, bannerFrame, "banner", bannerShimmer);
        ads.loadNative(activity, nativeFrame, "native", nativeShimmer);
        idle(0);
        // One child in each frame means the ad view was added; a hidden shimmer means the loading
        // placeholder was stopped.
        assertEquals(1, bannerFrame.getChildCount());
        assertEquals(1, nativeFrame.getChildCount());
        assertFalse(bannerShimmer.isShimmerVisible());
        assertFalse(nativeShimmer.isShimmerVisible());
    }

    @Test
    public void interstitialNoFillContinuesOnceAndCancelsTheTimeout() {
        InterstitialLoader.load(ads, activity, callback);
        // Waiting twice the timeout lets both the no-fill answer and the timeout run, so a count
        // of 1 shows that only one of them continued.
        idle(InterstitialLoader.TIMEOUT_MS * 2);
        assertEquals(1, calls[0]);
        assertFalse(ads.isLoading);
    }

    @Test
    public void interstitialResultInTimeIsShownThenContinuesButAfterTheTimeoutIsDropped() {
        Runnable timeout = new InterstitialLoader.TimeoutTask(ads, callback);
        InterstitialAdListener listener = new InterstitialAdListener(ads, new Handler(Looper.getMainLooper()), timeout, activity, callback);
        // An anonymous InterstitialAd is enough to take the loaded path. The callback runs once,
        // and the manager keeps neither the ad nor the callback afterwards.
        listener.onAdLoaded(new InterstitialAd() { });
        assertEquals(1, calls[0]);
        assertNull(ads.currentAd);
        assertNull(ads.currentCallback);

        // Marks a load as pending again, so the timeout finds one to end.
        ads.isLoading = true;
        // The timeout continues the flow (count 2), sets timedOut and clears isLoading.
        timeout.run();
        assertEquals(2, calls[0]);
        assertTrue(ads.timedOut);
        assertFalse(ads.isLoading);
        // A failure that arrives after the timeout must not continue again, so the count stays 2,
        // and it clears timedOut for the next load.
        listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "test"));
        assertEquals(2, calls[0]);
        assertFalse(ads.timedOut);
    }
}
