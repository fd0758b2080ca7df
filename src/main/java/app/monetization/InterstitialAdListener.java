package app.monetization;

import a4.m_2;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.g0_2;

import app.ui.util.ViewUtils;

public final class InterstitialAdListener extends m4.b_2 {
    public final AdManager adManager;
    public final Handler handler;
    public final Runnable timeoutTask;
    public final Activity activity;
    public final q9.a_2 callback;

    public InterstitialAdListener(AdManager adManager, Handler handler, y6.a_2 timeoutTask, g0_2 activity, q9.a_2 callback) {
        this.adManager = adManager;
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(m_2 loadAdError) {
        AdManager adManager = this.adManager;
        String str2 = adManager.tag;
        Log.d(str2, "onAdFailedToLoad: admob interstitial. Loading facebook ad");
        this.handler.removeCallbacks(this.timeoutTask);
        adManager.resetLoading();
        if (!adManager.timedOut) {
            ViewUtils.logValue("inTimer", this, "adUpdated");
            this.callback.b();
            return;
        }
        ViewUtils.logValue("intimersetfailedtoload", this, "adUpdated");
        adManager.timedOut = false;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        m4.a_2 loadedAd = (m4.a_2) obj;
        AdManager adManager = this.adManager;
        String str = adManager.tag;
        Log.d(str, "onLoad: admob interstitial");
        this.handler.removeCallbacks(this.timeoutTask);
        adManager.loadedAd = loadedAd;
        if (!adManager.timedOut) {
            ViewUtils.logValue("inTimer", this, "adUpdated");
            adManager.showLoadedAd(this.activity, this.callback);
            return;
        }
        ViewUtils.logValue("intimersetadloaded", this, "adUpdated");
        adManager.timedOut = false;
    }
}
