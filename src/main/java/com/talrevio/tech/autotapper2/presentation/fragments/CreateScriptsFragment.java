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
import androidx.lifecycle.Lifecycle;

import app.ads.AdType;
import app.monetization.InterstitialLoader;
import app.databinding.CreateScriptsBinding;
import app.helpers.AccessibilityHelper;
import app.overlay.FloatOverlayManager;
import app.presentation.actions.CreateScriptsClickListener;
import app.presentation.actions.CreateScriptsSupplier;
import app.presentation.actions.PermissionResultCallback;
import app.ui.util.ViewUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrevio.tech.autotapper2.di.App;
import com.powermenu.menu.R;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;

import kotlin.LazyKt;

import java.util.concurrent.atomic.AtomicReference;

public final class CreateScriptsFragment extends Fragment {
    public static final int index = 0;
    public boolean hasPendingAction;

    public final Lazy bindingLazy;
    /**
     * Built once in the constructor, by registerForActivityResult with the permission callback.
     */
    public final ActivityResultLauncher<String> activityResultLauncher;

    public CreateScriptsFragment() {
        bindingLazy = LazyKt.lazy(new CreateScriptsSupplier(this, 0));
        // Activity-result registration; only allowed before the fragment is created
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        PermissionResultCallback callback = new PermissionResultCallback(this);
        // Throws once the fragment has been created, as registerForActivityResult itself does.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        activityResultLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void onResume() {
        super.onResume();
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
            FloatOverlayManager.stopFloatService(requireContext());
            App app = App.instance;
            if (app != null) {
                InterstitialLoader.load(app.getAdsManager(), requireActivity(), new CreateScriptsSupplier(this, 2));
            }
        } else {
            ViewUtils.navigateSafely(this, R.id.action_createScriptsFragment_to_consentFragment, R.id.createScriptsFragment, null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // The navigation-bar buttons use listener indices 4 and 5; the four content buttons below
        // use 0 to 3.
        getBinding().navBar.primaryButton.setOnClickListener(new CreateScriptsClickListener(this, 4));
        getBinding().navBar.secondaryButton.setOnClickListener(new CreateScriptsClickListener(this, 5));
        App app = App.instance;
        if (app != null) {
            AdType title = AdType.REGULAR_TYPE;
            InterstitialLoader adsManager = app.getAdsManager();
            FragmentActivity activity = requireActivity();
            FrameLayout adFrame = getBinding().adFrame;
            String string = getString(R.string.NATIVE_NO_MEDIA);
            ShimmerFrameLayout shimmerLayoutDialog = getBinding().shimmerLayout;
            adsManager.loadNative(activity, adFrame, string, shimmerLayoutDialog);
        }
        getBinding().singlePointButton.setOnClickListener(new CreateScriptsClickListener(this, 0));

        getBinding().multiPointsCard.setOnClickListener(new CreateScriptsClickListener(this, 1));

        getBinding().onePointCard.setOnClickListener(new CreateScriptsClickListener(this, 2));

        getBinding().infoButton.setOnClickListener(new CreateScriptsClickListener(this, 3));


        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

}
