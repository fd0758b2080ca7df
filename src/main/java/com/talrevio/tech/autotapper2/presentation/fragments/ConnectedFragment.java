/*
 * Screen shown while the float overlay is active. If FloatOverlayManager.toast is null it sends
 * the user to the dashboard; DashboardFragment does the reverse when toast is set, so the shown
 * screen follows the overlay state. It also registers itself in FloatPanelView, loads a banner ad
 * and wires every button to a ConnectedClickListener.
 */
package com.talrevio.tech.autotapper2.presentation.fragments;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.monetization.InterstitialLoader;
import app.databinding.ConnectedFragmentBinding;
import app.overlay.FloatOverlayManager;
import app.overlay.FloatPanelView;
import app.overlay.PlayerConstants;
import app.presentation.actions.ConnectedClickListener;
import app.presentation.actions.ConnectedFragmentSupplier;
import app.ui.util.ViewUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrevio.tech.autotapper2.di.App;
import com.powermenu.menu.R;

import kotlin.Lazy;

public final class ConnectedFragment extends Fragment implements PlayerConstants {
    public static final int initMarker = 0;
    /**
     * ConnectedFragmentSupplier index 1 supplies the binding; index 0 supplies the back-key
     * handler set in C.
     */
    public final Lazy bindingLazy = kotlin.LazyKt.lazy(new ConnectedFragmentSupplier(this, 1));

    @Override
    public final void onResume() {
        super.onResume();
        ViewUtils.setBackKeyListener(this, new ConnectedFragmentSupplier(this, 0));
    }

    public final ConnectedFragmentBinding getBinding() {
        return (ConnectedFragmentBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // The redirect does not return early, so the view below is still built and returned even
        // after navigation is requested.
        if (FloatOverlayManager.toast == null) {
            ViewUtils.navigateSafely(this, R.id.action_connectedFragment_to_dashboardFragment, R.id.connectedFragment, null);
        }
        try {
            // A static field, so FloatPanelView keeps a reference to this fragment instance until
            // something assigns another.
            FloatPanelView.connectedFragment = this;
        } catch (Exception e) {
            Log.d("TAG", "onCreateView: ");
        }
        App app = App.instance;
        // No ad is requested when App.instance is null; the buttons are wired either way.
        if (app != null) {
            InterstitialLoader adsManager = app.getAdsManager();
            FragmentActivity activity = requireActivity();
            com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.LARGE_BANNER;

            FrameLayout adFrame = getBinding().adFrame;

            String title = requireActivity().getString(R.string.BANNER_AD);

            ShimmerFrameLayout shimmerLayoutDialog = getBinding().shimmerLayout;

            adsManager.loadBanner(activity, adSize, adFrame, title, shimmerLayoutDialog);
        }
        // Every ConnectedClickListener gets this fragment and an index from 0 to 5; the index
        // alone tells the buttons apart: 5 top-bar action, 0 start, 1 record, 2 scripts, 3 and 4
        // the navigation bar.
        getBinding().topBar.actionButton.setOnClickListener(new ConnectedClickListener(this, 5));
        getBinding().startButton.setOnClickListener(new ConnectedClickListener(this, 0));
        View recordBtn = getBinding().topBar.recordButton;
        ViewUtils.startPulseAnimation(recordBtn);

        recordBtn.setOnClickListener(new ConnectedClickListener(this, 1));
        getBinding().howToUse.setOnClickListener(new ConnectedClickListener(this, 2));
        getBinding().navBar.secondaryButton.setOnClickListener(new ConnectedClickListener(this, 3));
        getBinding().navBar.primaryButton.setOnClickListener(new ConnectedClickListener(this, 4));
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }
}
