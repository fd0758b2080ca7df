/*
 * Receives the result of one interstitial load for an InterstitialLoader and cancels that load's
 * pending timeout task either way. A load that finishes before timedOut is set continues the
 * caller's flow: a failure invokes the callback directly, and a success shows the ad, passing the
 * callback along. After a timeout, the result only clears timedOut.
 */
package app.monetization;

import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.ui.util.ViewUtils;

public final class InterstitialAdListener extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final InterstitialLoader adManager;
    public final Handler handler;
    public final Runnable timeoutTask;
    public final Activity activity;
    public final kotlin.jvm.functions.Function0 callback;

    public InterstitialAdListener(InterstitialLoader adManager, Handler handler, Runnable timeoutTask, FragmentActivity activity, kotlin.jvm.functions.Function0 callback) {
        this.adManager = adManager;
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialLoader adManager = this.adManager;
        String str2 = adManager.tag;
        Log.d(str2, "onAdFailedToLoad: admob interstitial. Loading facebook ad");
        this.handler.removeCallbacks(this.timeoutTask);
        // Only the failure path calls resetLoading.
        adManager.resetLoading();
        if (!adManager.timedOut) {
            ViewUtils.logValue("inTimer", this, "adUpdated");
            this.callback.invoke();
            return;
        }
        ViewUtils.logValue("intimersetfailedtoload", this, "adUpdated");
        // Cleared so the next load starts without the timeout mark; the callback is not invoked
        // again here.
        adManager.timedOut = false;
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
        InterstitialLoader adManager = this.adManager;
        String str = adManager.tag;
        Log.d(str, "onLoad: admob interstitial");
        this.handler.removeCallbacks(this.timeoutTask);
        // The ad is stored on the loader even when it arrives after the timeout, so it is kept
        // though not shown here.
        adManager.currentAd = loadedAd;
        if (!adManager.timedOut) {
            ViewUtils.logValue("inTimer", this, "adUpdated");
            adManager.showLoadedAd(this.activity, this.callback);
            return;
        }
        ViewUtils.logValue("intimersetadloaded", this, "adUpdated");
        adManager.timedOut = false;
    }
}
