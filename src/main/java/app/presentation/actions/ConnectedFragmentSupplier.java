/*
 * Supplies one of four deferred actions for the connected screen; the action is chosen by type at
 * construction and runs when create is called. Type 0 re-clicks the how-to-use card, type 1 builds
 * the screen's view binding, type 2 starts an interstitial load, and any other type stops the
 * floating service and returns to the dashboard. Types 2 and 3 form a chain:
 * ConnectedClickListener's stop dialog supplies a type 2 instance, which hands a new type 3
 * instance to InterstitialLoader.load.
 */
package app.presentation.actions;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.monetization.InterstitialLoader;
import app.overlay.FloatOverlayManager;
import app.ui.util.ViewUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.fragments.ConnectedFragment;
import com.powermenu.menu.R;
import kotlin.Unit;
import app.databinding.ConnectedFragmentBinding;
import app.databinding.HeaderBinding;
import app.databinding.NavBarBinding;
import kotlin.jvm.functions.Function0;
import s6.ViewBinder;

public final class ConnectedFragmentSupplier implements Function0 {
    // Selects which action this supplier performs
    public final int type;
    public final ConnectedFragment fragment;

    public ConnectedFragmentSupplier(ConnectedFragment connectedFragment, int i) {
        this.type = i;
        this.fragment = connectedFragment;
    }

    @Override // q9.Provider
    public final Object invoke() {
        // Every branch except the binding builder returns this same t_2.a value.
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                int i3 = ConnectedFragment.initMarker;
                // performClick runs the card's own click listener instead of repeating its action
                // here.
                this.fragment.getBinding().howToUse.performClick();
                return unit;
            case 1: {
                int marker = ConnectedFragment.initMarker;
                // Inflate the layout and bind its required views
                View view = this.fragment.getLayoutInflater().inflate(R.layout.fragment_connected, null, false);
                // id always holds the view currently being looked up, so the exception below names
                // the first missing view. For example, a layout without navBar reports the navBar
                // resource name.
                int id = R.id.ad_frame;
                FrameLayout adFrame = (FrameLayout) ViewBinder.findChildView(R.id.ad_frame, view);
                if (adFrame != null) {
                    id = R.id.handLottie;
                    // handLottie and textView16 are only checked for presence; neither is passed
                    // to the binding.
                    if ((LottieAnimationView) ViewBinder.findChildView(R.id.handLottie, view) != null) {
                        id = R.id.header;
                        View headerView = ViewBinder.findChildView(R.id.header, view);
                        if (headerView != null) {
                            HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                            id = R.id.howToUse;
                            MaterialCardView howToUse = (MaterialCardView) ViewBinder.findChildView(R.id.howToUse, view);
                            if (howToUse != null) {
                                id = R.id.mainLottie;
                                LottieAnimationView mainLottie = (LottieAnimationView) ViewBinder.findChildView(R.id.mainLottie, view);
                                if (mainLottie != null) {
                                    id = R.id.navBar;
                                    View navBarView = ViewBinder.findChildView(R.id.navBar, view);
                                    if (navBarView != null) {
                                        NavBarBinding navBarBinding = NavBarBinding.bind(navBarView);
                                        id = R.id.shimmer_layout;
                                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBinder.findChildView(R.id.shimmer_layout, view);
                                        if (shimmerLayout != null) {
                                            id = R.id.textView16;
                                            if ((TextView) ViewBinder.findChildView(R.id.textView16, view) != null) {
                                                return new ConnectedFragmentBinding((ConstraintLayout) view, adFrame, headerBinding, howToUse, mainLottie, navBarBinding, shimmerLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some required view was not found in the inflated layout.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2:
                int i4 = ConnectedFragment.initMarker;
                App app = App.instance;
                // When App.instance is null, nothing is loaded and no type 3 supplier is created,
                // so the service is not stopped through this path.
                if (app != null) {
                    ConnectedFragment connectedFragment = this.fragment;
                    InterstitialLoader.load(app.getAdsManager(), connectedFragment.requireActivity(), new ConnectedFragmentSupplier(connectedFragment, 3));
                }
                return unit;
            default:
                int i5 = ConnectedFragment.initMarker;
                ConnectedFragment connectedFragment2 = this.fragment;
                // The float service is stopped before navigating. The bundle then carries
                // comingAfterDisconnect=true to the dashboard destination.
                FloatOverlayManager.stopFloatService(connectedFragment2.requireContext());
                Bundle bundle = new Bundle();
                bundle.putBoolean("comingAfterDisconnect", true);
                ViewUtils.navigateSafely(connectedFragment2, R.id.action_connectedFragment_to_dashboardFragment, R.id.connectedFragment, bundle);
                return unit;
        }
    }
}
