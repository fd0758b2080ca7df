/*
 * Adapts an AdMob AdListener into one of two behaviours chosen by the kind field set at
 * construction. The first constructor takes a caller-supplied kind, with an InterstitialLoader as
 * owner and a ShimmerFrameLayout as listener. The second fixes kind at 2, with a mediation adapter
 * as owner and a MediationNativeListener as listener. Every callback switches on kind and casts
 * owner and listener back to the types that constructor stored, so each kind must stay paired with
 * the field types its constructor sets.
 */
package app.monetization;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.util.Log;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.AbstractAdViewAdapter;

import com.google.android.gms.ads.mediation.MediationNativeListener;


// Kinds 0 and 1 stop a shimmer placeholder once the ad loads; kind 2 forwards events to a mediation listener.
public final class AdEventForwarder extends AdListener {
    /**
     * Selects the branch in every callback: 2 means mediation forwarding, while 0 and 1 behave
     * identically in each switch shown.
     */
    public final int kind;
    public final Object owner;
    /**
     * Typed Object because it holds a ShimmerFrameLayout for kinds 0 and 1 and a
     * MediationNativeListener for kind 2; each callback casts it back.
     */
    public final Object listener;

    public AdEventForwarder(InterstitialLoader adManager, ShimmerFrameLayout shimmerFrameLayout, int kind) {
        this.kind = kind;
        this.owner = adManager;
        this.listener = shimmerFrameLayout;
    }

    public AdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener mediationListener) {
        this.kind = 2;
        this.owner = abstractAdViewAdapter;
        this.listener = mediationListener;
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 2:
                ((MediationNativeListener) this.listener).onAdClicked((AbstractAdViewAdapter) this.owner);
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 2:
                ((MediationNativeListener) this.listener).onAdClosed((AbstractAdViewAdapter) this.owner);
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Kinds 0 and 1 only log the error message under the owner's tag. Every other kind falls
        // to default and passes the original error object, together with the adapter, on to the
        // mediation listener.
        String message = adError.getMessage();
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                Log.d(((InterstitialLoader) obj).tag, "onAdFailedToLoad: " + message);
                return;
            case 1:
                Log.d(((InterstitialLoader) obj).tag, "onAdFailedToLoad: " + message);
                return;
            default:
                ((MediationNativeListener) this.listener).onAdFailedToLoad((AbstractAdViewAdapter) obj, adError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 2:
                ((MediationNativeListener) this.listener).onAdImpression((AbstractAdViewAdapter) this.owner);
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Kind 2 does nothing on load, not even calling super, so a successful load is not passed
        // on to the mediation listener by this class.
        Object obj = this.listener;
        switch (this.kind) {
            case 0:
                super.onAdLoaded();
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) obj;
                // Stopping alone leaves the placeholder drawn; hiding it and invalidating forces a
                // redraw without the shimmer, and both are skipped when it is already hidden.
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
            case 2:
                ((MediationNativeListener) this.listener).onAdOpened((AbstractAdViewAdapter) this.owner);
                return;
            default:
                super.onAdOpened();
                return;
        }
    }
}
