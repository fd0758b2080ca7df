package base

import android.app.Activity
import android.app.Application
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import k8.SplashCallback

/**
 * Loads an app-open ad and shows it over the activity. The callback runs once the ad has closed,
 * or at once when none could be loaded or shown, so the caller (the splash) always moves on.
 */
class AppOpenAdManager(private val application: Application) {
    /** True while an ad is on screen; App then does not record the activities that start. */
    @JvmField
    var isShowingAd = false

    fun show(activity: Activity, navigator: SplashCallback) = showAdIfAvailable(activity, navigator)

    fun showAdIfAvailable(activity: Activity, callback: SplashCallback) {
        AppOpenAd.load(application, AD_UNIT_ID, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() = finished(callback)
                    override fun onAdFailedToShowFullScreenContent(error: AdError) = finished(callback)
                })
                isShowingAd = true
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = callback.onFinished()
        })
    }

    private fun finished(callback: SplashCallback) {
        isShowingAd = false
        callback.onFinished()
    }

    private companion object {
        const val AD_UNIT_ID = "app-open-ad-unit"
    }
}
