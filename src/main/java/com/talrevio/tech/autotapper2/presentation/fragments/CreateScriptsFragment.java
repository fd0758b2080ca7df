/*
 * Screen for choosing a script type: single point, multiple points, auto swipe, plus an info
 * button, with a native ad. startScriptCreation checks the accessibility service. When it is on,
 * it stops the float service and shows an interstitial continued by CreateScriptsSupplier index 2;
 * otherwise it sends the user to the consent screen. The constructor registers an activity-result
 * launcher, which must happen before the fragment is created.
 */
package com.talrevio.tech.autotapper2.presentation.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdType;
import app.monetization.InterstitialLoader;
import app.databinding.CreateScriptsBinding;
import app.helpers.AccessibilityHelper;
import app.overlay.FloatOverlayManager;
import app.presentation.actions.CreateScriptsClickListener;
import app.presentation.actions.CreateScriptsSupplier;
import app.ui.util.ViewUtils;

import c.f_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrevio.tech.autotapper2.di.App;
import com.powermenu.menu.R;

import d.c_2;

import f.a0_2;

import f9.i_2;

import java.util.concurrent.atomic.AtomicReference;

public final class CreateScriptsFragment extends Fragment {
    public static final int index = 0;
    public boolean hasPendingAction;

    public final i_2 bindingLazy;
    /**
     * Built once in the constructor; it shares its AtomicReference with the pre-attach listener.
     */
    public final f_2 activityResultLauncher;

    public CreateScriptsFragment() {
        bindingLazy = new i_2(new CreateScriptsSupplier(this, 0));
        // Activity-result registration; only allowed before the fragment is created
        c_2 contract = new c_2(0);
        d0.i_2 callback = new d0.i_2(this, 21);
        a0_2 registryProvider = new a0_2(this);
        // Throws when b exceeds 1. When b is 0 or above, the listener runs at once; when b is
        // negative, it is queued in X. Either way the registration is set up.
        if (b > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The same AtomicReference goes to the listener and to activityResultLauncher, which ties
        // the launcher to whatever the listener stores there.
        AtomicReference reference = new AtomicReference<>();
        androidx.fragment.app.a0_2 preAttachListener = new androidx.fragment.app.a0_2(this, registryProvider, reference, contract, callback);
        if (b >= 0) {
            preAttachListener.a();
        } else {
            X.add(preAttachListener);
        }
        activityResultLauncher = new f_2(this, reference, contract, 2);
    }

    @Override
    public final void C() {
        H = true;
        ViewUtils.setBackKeyListener(this, new CreateScriptsSupplier(this, 1));
    }

    public final CreateScriptsBinding getBinding() {
        return (CreateScriptsBinding) this.bindingLazy.getValue();
    }

    public final void startScriptCreation() {
        // When the service is off, nothing is stopped and no ad is shown; the user is navigated
        // from createScriptsFragment to the consent screen.
        if (AccessibilityHelper.isAccessibilityServiceEnabled()) {
            // The float service is stopped before the ad call and even when App.instance is null,
            // in which case nothing further happens.
            FloatOverlayManager.stopFloatService(K());
            App app = App.instance;
            if (app != null) {
                InterstitialLoader.loadInterstitial(app.getAdsManager(), J(), new CreateScriptsSupplier(this, 2));
            }
        } else {
            ViewUtils.navigateSafely(this, R.id.action_createScriptsFragment_to_consentFragment, R.id.createScriptsFragment, null);
        }
    }

    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup container) {
        // The navigation-bar buttons use listener indices 4 and 5; the four content buttons below
        // use 0 to 3.
        getBinding().navBar.primaryButton.setOnClickListener(new CreateScriptsClickListener(this, 4));
        getBinding().navBar.secondaryButton.setOnClickListener(new CreateScriptsClickListener(this, 5));
        App app = App.instance;
        if (app != null) {
            AdType title = AdType.REGULAR_TYPE;
            InterstitialLoader adsManager = app.getAdsManager();
            FragmentActivity activity = J();
            FrameLayout adFrame = getBinding().adFrame;
            String string = getString(R.string.NATIVE_NO_MEDIA);
            ShimmerFrameLayout shimmerLayoutDialog = getBinding().shimmerLayout;
            adsManager.loadNative(activity, adFrame, string, shimmerLayoutDialog);
        }
        getBinding().singlePointButton.setOnClickListener(new CreateScriptsClickListener(this, 0));

        getBinding().multiplePointsButton.setOnClickListener(new CreateScriptsClickListener(this, 1));

        getBinding().autoSwipeButton.setOnClickListener(new CreateScriptsClickListener(this, 2));

        getBinding().infoButton.setOnClickListener(new CreateScriptsClickListener(this, 3));


        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

}
