/*
 * Supplies the dashboard screen's two lazily run actions, selected by mode. Mode 0 inflates the
 * dashboard layout and returns a DashboardBinding, failing on the first required view that is
 * absent. Any other mode handles a back press with a double-press exit. The exit path reads
 * refreshIntervalMs and reads and writes lastUpdateTime on the fragment, so those fields carry the
 * timing between presses. On exit it also changes App's ad flags and clears the ads manager's
 * current ad and callback before finishing the activities.
 */
package app.presentation.actions;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.fragments.DashboardFragment;
import com.powermenu.menu.R;

import app.databinding.DashboardBinding;
import app.databinding.HeaderBinding;
import app.databinding.NavBarBinding;
import app.monetization.InterstitialLoader;
import app.ui.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 builds the binding; every other mode runs the back-press handling.
 */
public final class DashboardSupplier implements Function0 {
    public final int mode;
    public final DashboardFragment fragment;

    public DashboardSupplier(DashboardFragment dashboardFragment, int i) {
        this.mode = i;
        this.fragment = dashboardFragment;
    }

    /**
     * Reports an absent view by its resource entry name; getResourceName throws
     * Resources.NotFoundException instead if the ID is not found.
     */
    private static NullPointerException missingViewException(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        DashboardFragment dashboardFragment = this.fragment;
        switch (i) {
            case 0: {
                // Inflates the layout and binds it, failing on the first required view that is missing
                View root = dashboardFragment.getLayoutInflater().inflate(R.layout.fragment_dashboard, null, false);
                // handLottie and textView16 are checked and then discarded, so they are still
                // required in the layout even though the binding does not hold them.
                FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.ad_frame);
                if (adFrame == null) {
                    throw missingViewException(root, R.id.ad_frame);
                }
                if ((LottieAnimationView) ViewBindings.findChildViewById(root, R.id.handLottie) == null) {
                    throw missingViewException(root, R.id.handLottie);
                }
                View headerView = ViewBindings.findChildViewById(root, R.id.header);
                if (headerView == null) {
                    throw missingViewException(root, R.id.header);
                }
                // The header and nav bar are included layouts handed to their own binding classes,
                // which check their own children.
                HeaderBinding header = HeaderBinding.bind(headerView);
                MaterialCardView howToUse = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.howToUse);
                if (howToUse == null) {
                    throw missingViewException(root, R.id.howToUse);
                }
                Button savedScripts = (Button) ViewBindings.findChildViewById(root, R.id.savedScripts);
                if (savedScripts == null) {
                    throw missingViewException(root, R.id.savedScripts);
                }
                LottieAnimationView mainLottie = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.mainLottie);
                if (mainLottie == null) {
                    throw missingViewException(root, R.id.mainLottie);
                }
                View navBarView = ViewBindings.findChildViewById(root, R.id.navBar);
                if (navBarView == null) {
                    throw missingViewException(root, R.id.navBar);
                }
                NavBarBinding navBar = NavBarBinding.bind(navBarView);
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, R.id.shimmer_layout);
                if (shimmerLayout == null) {
                    throw missingViewException(root, R.id.shimmer_layout);
                }
                if ((TextView) ViewBindings.findChildViewById(root, R.id.textView16) == null) {
                    throw missingViewException(root, R.id.textView16);
                }
                // The root is cast to ConstraintLayout; any other root type in the layout throws
                // ClassCastException here.
                return new DashboardBinding((ConstraintLayout) root, adFrame, header, howToUse, savedScripts, mainLottie, navBar,
                        shimmerLayout);
            }
            default:
                // A second back press within the interval closes the app
                long currentTimeMillis = System.currentTimeMillis();
                // For example, with refreshIntervalMs of 2000, presses at 10000 and 11500 ms
                // differ by 1500, so the second press exits. Presses at 10000 and 12500 differ by
                // 2500, so the second press only shows the toast again and moves lastUpdateTime to
                // 12500.
                if (currentTimeMillis - dashboardFragment.lastUpdateTime < dashboardFragment.refreshIntervalMs) {
                    App.canShowAppOpenAd = false;
                    App.isAdsEnabled = true;
                    // App.instance may be null, in which case only the two flags change before
                    // finishing.
                    App app = App.instance;
                    if (app != null) {
                        InterstitialLoader adsManager = app.getAdsManager();
                        // Clearing the current ad and its callback drops the references the ads
                        // manager held before the activities finish.
                        adsManager.currentAd = null;
                        adsManager.currentCallback = null;
                    }
                    Activity activity = dashboardFragment.getActivity();
                    if (activity != null) {
                        // finishAffinity finishes this activity and the ones below it in the task
                        // that share its affinity; nothing is finished if the fragment is
                        // detached.
                        activity.finishAffinity();
                    }
                } else {
                    ViewUtils.showToast(dashboardFragment, "Double press to exit...");
                    // Only the toast path records the press time; the exit path leaves
                    // lastUpdateTime unchanged.
                    dashboardFragment.lastUpdateTime = currentTimeMillis;
                }
                return Unit.INSTANCE;
        }
    }
}
