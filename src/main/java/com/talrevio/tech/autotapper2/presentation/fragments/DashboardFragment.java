/*
 * Home screen. C starts a DashboardRatingTask and installs the back-key handler from
 * DashboardSupplier index 1. w moves to ConnectedFragment when FloatOverlayManager.toast is set,
 * loads a banner ad, pulses the record button and wires each button to a DashboardClickListener
 * chosen by index. ConnectedFragment redirects back when toast is null, so only the screen
 * matching the overlay state stays.
 */
package com.talrevio.tech.autotapper2.presentation.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.monetization.InterstitialLoader;
import app.databinding.DashboardBinding;
import app.overlay.FloatOverlayManager;
import app.presentation.actions.DashboardClickListener;
import app.presentation.actions.DashboardRatingTask;
import app.presentation.actions.DashboardSupplier;
import app.ui.util.ViewUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrevio.tech.autotapper2.di.App;
import com.powermenu.menu.R;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;

public final class DashboardFragment extends Fragment {
    public static final int index = 0;
    public long lastUpdateTime;
    public final long refreshIntervalMs = 2000L;


    public final Lazy bindingLazy = kotlin.LazyKt.lazy(new DashboardSupplier(this, 0));

    @Override
    public final void onResume() {
        super.onResume();
        // Launched every time C runs, not once per fragment instance.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DashboardRatingTask(this, null));
        ViewUtils.setBackKeyListener(this, new DashboardSupplier(this, 1));
    }



    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // The redirect does not return early; the view below is still built and returned.
        if (FloatOverlayManager.toast != null) {
            ViewUtils.navigateSafely(this, R.id.action_dashboardFragment_to_connectedFragment, R.id.dashboardFragment, null);
        }
        ViewUtils.logValue("onCreateViewDashboard", this, "AutoTapperLogs");
        App app = App.instance;
        // The banner is skipped when App.instance is null, but the buttons are still wired. It
        // uses the same ad size, string resource and shimmer layout as ConnectedFragment.
        if (app != null) {
            InterstitialLoader adsManager = app.getAdsManager();
            FragmentActivity activity = requireActivity();
            com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.LARGE_BANNER;

            FrameLayout adFrame = ((DashboardBinding) bindingLazy.getValue()).adFrame;


            String title = requireActivity().getString(R.string.BANNER_AD);

            ShimmerFrameLayout shimmerLayoutDialog = ((DashboardBinding) bindingLazy.getValue()).shimmerLayout;

            adsManager.loadBanner(activity, adSize, adFrame, title, shimmerLayoutDialog);
        }
        ((DashboardBinding) bindingLazy.getValue()).startButton.setOnClickListener(new DashboardClickListener(this, 5));

        DashboardBinding binding = (DashboardBinding) bindingLazy.getValue();
        binding.topBar.actionButton.setOnClickListener(new DashboardClickListener(this, 0));
        View recordBtn = binding.topBar.recordButton;
        ViewUtils.startPulseAnimation(recordBtn);

        recordBtn.setOnClickListener(new DashboardClickListener(this, 1));
        binding.scriptsButton.setOnClickListener(new DashboardClickListener(this, 2));
        binding.savedScriptsButton.setOnClickListener(new DashboardClickListener(this, 6));

        binding.navBar.secondaryButton.setOnClickListener(new DashboardClickListener(this, 3));
        binding.navBar.primaryButton.setOnClickListener(new DashboardClickListener(this, 4));
        ConstraintLayout root = ((DashboardBinding) bindingLazy.getValue()).getRoot();
        return root;
    }

}
