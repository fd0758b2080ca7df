/*
 * Loads and shows ads through the Google Mobile Ads SDK. Each load method first asks adsRemoved,
 * which reads two flags from the app's shared preferences. Banner and native loads put a fresh ad
 * view in the given frame and pass load events to an AdEventForwarder along with the shimmer. An
 * interstitial load sets isLoading, posts a TimeoutTask on the main thread, and hands the SDK
 * result to an InterstitialAdListener along with the handler and timeout task. showLoadedAd and
 * adClosed share currentAd and currentCallback: showing stores the callback, and dismissal or a
 * failed show clears both before running it.
 */
package app.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talrevio.tech.autotapper2.di.App;

import kotlin.jvm.functions.Function0;

/**
 * The app's ads manager (App.adsManager). Banner and native loads fill their frame, and
 * AdEventForwarder stops the shimmer once the ad is in. An interstitial load shows the ad and
 * runs the callback after it closes, or runs it on no fill or after TIMEOUT_MS. Premium and
 * ads-free users get no ads: the shimmer stops and the callback runs at once.
 */
public final class InterstitialLoader {
    /**
     * The wait before TimeoutTask runs: 5000 ms.
     */
    public static final long TIMEOUT_MS = 5000;
    static final String INTERSTITIAL_AD = "interstitial-ad-unit";
    public final String tag = "AdManager";
    /**
     * Set by TimeoutTask and cleared at the start of each interstitial load.
     */
    public boolean timedOut;
    /**
     * True while an interstitial request is in flight; load lets only one run at a time.
     */
    public boolean isLoading;
    /**
     * showLoadedAd calls methods on this field without a null check, so it must be set before that
     * call.
     */
    public InterstitialAd currentAd;
    public Function0 currentCallback;

    public final void loadBanner(FragmentActivity activity, AdSize adSize, FrameLayout adFrame, String adUnitId, ShimmerFrameLayout shimmer) {
        if (adsRemoved()) {
            shimmer.hideShimmer();
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        // Mode 0 is used here; native loads pass mode 1.
        adView.setAdListener(new AdEventForwarder(this, shimmer, 0));
        // Clears earlier ads so the frame holds only this new view.
        adFrame.removeAllViews();
        adFrame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public final void loadNative(FragmentActivity activity, FrameLayout adFrame, String adUnitId, ShimmerFrameLayout shimmer) {
        if (adsRemoved()) {
            shimmer.hideShimmer();
            return;
        }
        // The lambda runs once the native ad arrives. It builds a minimal NativeAdView with only a
        // headline TextView, registers that view as the headline, and swaps it into the frame.
        new AdLoader.Builder(activity, adUnitId).forNativeAd(nativeAd -> {
            NativeAdView adView = new NativeAdView(activity);
            TextView headline = new TextView(activity);
            headline.setText(nativeAd.getHeadline());
            adView.addView(headline);
            adView.setHeadlineView(headline);
            adView.setNativeAd(nativeAd);
            adFrame.removeAllViews();
            adFrame.addView(adView);
        }).withAdListener(new AdEventForwarder(this, shimmer, 1)).build().loadAd(new AdRequest.Builder().build());
    }

    /** Shows an interstitial, then runs callback; the callback always runs once. */
    public static void load(InterstitialLoader manager, FragmentActivity activity, Function0 callback) {
        // A call made while a request is in flight runs its own callback at once and never shows
        // an ad. For example, two quick taps give one ad attempt, and the second caller moves on
        // immediately.
        if (adsRemoved() || manager.isLoading) {
            callback.invoke();
            return;
        }
        manager.isLoading = true;
        manager.timedOut = false;
        // Uses the main looper, so the timeout runs on the main thread whatever thread called
        // load.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable timeoutTask = new TimeoutTask(manager, callback);
        // The timeout is posted before the request starts, so it covers the whole SDK load.
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
        InterstitialAd.load(activity, INTERSTITIAL_AD, new AdRequest.Builder().build(), new InterstitialAdListener(manager, handler, timeoutTask, activity, callback));
    }

    public final void resetLoading() {
        isLoading = false;
    }

    public final void showLoadedAd(Activity activity, Function0 callback) {
        // Clears isLoading first, so a new load can start while this ad is on screen.
        resetLoading();
        currentCallback = callback;
        // Dismissal and show failure both end in adClosed, so the stored callback runs in either
        // case.
        currentAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                adClosed();
            }
        });
        currentAd.show(activity);
    }

    private void adClosed() {
        // Both fields are set to null before the callback runs. A callback that starts another
        // load or show therefore sees both fields null, and this callback cannot run twice from
        // one close.
        Function0 callback = currentCallback;
        currentAd = null;
        currentCallback = null;
        if (callback != null) {
            callback.invoke();
        }
    }

    /** No result in time: the caller moves on, and a late result only clears timedOut. */
    static final class TimeoutTask implements Runnable {
        private final InterstitialLoader manager;
        private final Function0 callback;

        TimeoutTask(InterstitialLoader manager, Function0 callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void run() {
            // timedOut is set and isLoading cleared before the callback, so the callback can start
            // a new load.
            manager.timedOut = true;
            manager.resetLoading();
            callback.invoke();
        }
    }

    /**
     * If App.instance is null, this returns false and ads load. Otherwise, either flag stored as
     * true under its PrefKey name, with false as the default, removes ads.
     */
    private static boolean adsRemoved() {
        App app = App.instance;
        return app != null && (app.getPreferenceManager().prefs.getBoolean(PrefKey.IS_APP_PREMIUM.name(), false)
                || app.getPreferenceManager().prefs.getBoolean(PrefKey.IS_APP_ADS_FREE.name(), false));
    }
}
