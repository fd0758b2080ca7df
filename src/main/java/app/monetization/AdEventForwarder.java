package app.monetization;

import a4.c_2;
import a4.m_2;

import android.util.Log;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.AbstractAdViewAdapter;

import d4.k_2;
import d4.l_2;

import n4.o_2;

// Kinds 0 and 1 stop a shimmer placeholder once the ad loads; kind 2 forwards events to a mediation listener.
public final class AdEventForwarder extends c_2 implements l_2, k_2, d4.j_2 {
    public final int kind;
    public final Object owner;
    public final Object listener;

    public AdEventForwarder(AdManager adManager, ShimmerFrameLayout shimmerFrameLayout, int kind) {
        this.kind = kind;
        this.owner = adManager;
        this.listener = shimmerFrameLayout;
    }

    public AdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, o_2 mediationListener) {
        this.kind = 2;
        this.owner = abstractAdViewAdapter;
        this.listener = mediationListener;
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 2:
                ((o_2) this.listener).onAdClicked((AbstractAdViewAdapter) this.owner);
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
                ((o_2) this.listener).onAdClosed((AbstractAdViewAdapter) this.owner);
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(m_2 adError) {
        String message2 = adError.b;
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                Log.d(((AdManager) obj).tag, "onAdFailedToLoad: " + message2);
                return;
            case 1:
                Log.d(((AdManager) obj).tag, "onAdFailedToLoad: " + message2);
                return;
            default:
                ((o_2) this.listener).onAdFailedToLoad((AbstractAdViewAdapter) obj, adError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 2:
                ((o_2) this.listener).onAdImpression((AbstractAdViewAdapter) this.owner);
                return;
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
                shimmerFrameLayout.b();
                if (shimmerFrameLayout.d) {
                    shimmerFrameLayout.b();
                    shimmerFrameLayout.d = false;
                    shimmerFrameLayout.invalidate();
                }
                return;
            case 1:
                super.onAdLoaded();
                ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) obj;
                shimmerFrameLayout2.b();
                if (shimmerFrameLayout2.d) {
                    shimmerFrameLayout2.b();
                    shimmerFrameLayout2.d = false;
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
                ((o_2) this.listener).onAdOpened((AbstractAdViewAdapter) this.owner);
                return;
            default:
                super.onAdOpened();
                return;
        }
    }
}
