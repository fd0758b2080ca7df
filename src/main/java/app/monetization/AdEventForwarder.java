package app.monetization;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.util.Log;

import com.facebook.shimmer.ShimmerFrameLayout;



// Kinds 0 (banner) and 1 (native) stop a shimmer placeholder once the ad loads.
public final class AdEventForwarder extends AdListener {
    public final int kind;
    public final Object owner;
    public final Object listener;

    public AdEventForwarder(InterstitialLoader adManager, ShimmerFrameLayout shimmerFrameLayout, int kind) {
        this.kind = kind;
        this.owner = adManager;
        this.listener = shimmerFrameLayout;
    }


    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        String message2 = adError.getMessage();
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                Log.d(((InterstitialLoader) obj).tag, "onAdFailedToLoad: " + message2);
                return;
            case 1:
                Log.d(((InterstitialLoader) obj).tag, "onAdFailedToLoad: " + message2);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        Object obj = this.listener;
        switch (this.kind) {
            case 0:
                super.onAdLoaded();
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) obj;
                shimmerFrameLayout.stopShimmer();
                if (shimmerFrameLayout.isShimmerVisible()) {
                    shimmerFrameLayout.hideShimmer();
                    shimmerFrameLayout.invalidate();
                }
                return;
            case 1:
                super.onAdLoaded();
                ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) obj;
                shimmerFrameLayout2.stopShimmer();
                if (shimmerFrameLayout2.isShimmerVisible()) {
                    shimmerFrameLayout2.hideShimmer();
                    shimmerFrameLayout2.invalidate();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.kind) {
            default:
                super.onAdOpened();
                return;
        }
    }
}
