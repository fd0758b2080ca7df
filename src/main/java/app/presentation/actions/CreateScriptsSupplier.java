/*
 * Provides the lazily run actions of the create-scripts screen as one Function0, with an integer
 * mode choosing the branch. Mode 0 inflates the screen layout and returns a CreateScriptsBinding.
 * Mode 1 clicks the nav bar's dashboard button. Any other mode starts FloatWindowService in the
 * foreground and launches a navigation task. That last branch reads the fragment's
 * hasPendingAction flag, which CreateScriptsClickListener sets when a card is chosen, so the card
 * choice has to come first for the isSingle variant to apply.
 */
package app.presentation.actions;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.fragments.CreateScriptsFragment;
import com.talrevio.tech.autotapper2.service.FloatWindowService;
import com.powermenu.menu.R;

import app.databinding.CreateScriptsBinding;
import app.databinding.NavBarBinding;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

/**
 * One class serves several callbacks and carries only the fragment and a mode. Every mode other
 * than 0 and 1 falls into the service-start branch.
 */
public final class CreateScriptsSupplier implements Function0 {
    /**
     * Fixed at construction; invoke switches on it every time it runs.
     */
    public final int mode;
    public final CreateScriptsFragment fragment;

    public CreateScriptsSupplier(CreateScriptsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    /**
     * Builds the exception for an absent view and names it by its resource entry name, so the
     * message says which ID was missing. getResourceName throws Resources.NotFoundException
     * instead if the ID is unknown to the view's resources.
     */
    private static NullPointerException missingViewException(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final Object invoke() {
        // Kotlin's no-value result, returned by every branch except the inflation branch.
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        CreateScriptsFragment createScriptsFragment = this.fragment;
        switch (i) {
            case 0: {
                // Inflates the layout and binds it, failing on the first required view that is missing
                View root = createScriptsFragment.getLayoutInflater().inflate(R.layout.fragment_create_scripts, null, false);
                // Every lookup result is checked before use, and the check stops at the first
                // null. Views that are checked and then discarded, like the two constraint layouts
                // and Lottie views below, are still required: removing one from the layout makes
                // inflation throw instead of returning a binding.
                FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.ad_frame);
                if (adFrame == null) {
                    throw missingViewException(root, R.id.ad_frame);
                }
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout7) == null) {
                    throw missingViewException(root, R.id.constraintLayout7);
                }
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout7s) == null) {
                    throw missingViewException(root, R.id.constraintLayout7s);
                }
                if ((LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lottieAnimationView3) == null) {
                    throw missingViewException(root, R.id.lottieAnimationView3);
                }
                if ((LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lottieAnimationView4) == null) {
                    throw missingViewException(root, R.id.lottieAnimationView4);
                }
                // The inflated root is itself cast to ConstraintLayout, so the layout's top
                // element must be one, or this throws ClassCastException.
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                MaterialCardView multiPointsCard = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.multiPointsCard);
                if (multiPointsCard == null) {
                    throw missingViewException(root, R.id.multiPointsCard);
                }
                // The nav bar is an included layout. Its children are looked up under navBarView
                // rather than root, and their errors are built from navBarView.
                View navBarView = ViewBindings.findChildViewById(root, R.id.navBar);
                if (navBarView == null) {
                    throw missingViewException(root, R.id.navBar);
                }
                ImageView dashboard = (ImageView) ViewBindings.findChildViewById(navBarView, R.id.dashboard);
                if (dashboard == null) {
                    throw missingViewException(navBarView, R.id.dashboard);
                }
                // The nav bar's card and text view are only checked for presence; only dashboard
                // and settings reach the NavBarBinding.
                if ((MaterialCardView) ViewBindings.findChildViewById(navBarView, R.id.materialCardView6) == null) {
                    throw missingViewException(navBarView, R.id.materialCardView6);
                }
                ImageView settings = (ImageView) ViewBindings.findChildViewById(navBarView, R.id.settings);
                if (settings == null) {
                    throw missingViewException(navBarView, R.id.settings);
                }
                if ((TextView) ViewBindings.findChildViewById(navBarView, R.id.textView26) == null) {
                    throw missingViewException(navBarView, R.id.textView26);
                }
                ConstraintLayout navBarRoot = (ConstraintLayout) navBarView;
                NavBarBinding navBar = NavBarBinding.bind(navBarView);
                MaterialCardView onePointCard = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.onePointCard);
                if (onePointCard == null) {
                    throw missingViewException(root, R.id.onePointCard);
                }
                LottieAnimationView premium = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.premium);
                if (premium == null) {
                    throw missingViewException(root, R.id.premium);
                }
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, R.id.shimmer_layout);
                if (shimmerLayout == null) {
                    throw missingViewException(root, R.id.shimmer_layout);
                }
                MaterialCardView tapToStartService = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.tapToStartService);
                if (tapToStartService == null) {
                    throw missingViewException(root, R.id.tapToStartService);
                }
                if ((TextView) ViewBindings.findChildViewById(root, R.id.textView2) == null) {
                    throw missingViewException(root, R.id.textView2);
                }
                if ((TextView) ViewBindings.findChildViewById(root, R.id.textView5) == null) {
                    throw missingViewException(root, R.id.textView5);
                }
                if ((TextView) ViewBindings.findChildViewById(root, R.id.textView7) == null) {
                    throw missingViewException(root, R.id.textView7);
                }
                if ((TextView) ViewBindings.findChildViewById(root, R.id.textView7s) == null) {
                    throw missingViewException(root, R.id.textView7s);
                }
                if ((TextView) ViewBindings.findChildViewById(root, R.id.textView8) == null) {
                    throw missingViewException(root, R.id.textView8);
                }
                if ((TextView) ViewBindings.findChildViewById(root, R.id.textView8s) == null) {
                    throw missingViewException(root, R.id.textView8s);
                }
                // The binding keeps the root and the views the fragment uses later. Mode 1 reaches
                // navBar.dashboard through it via getBinding, so this branch must have produced
                // the binding first.
                return new CreateScriptsBinding(rootLayout, adFrame, multiPointsCard, navBar, onePointCard, premium,
                        shimmerLayout, tapToStartService);
            }
            // performClick runs whatever click listener the dashboard button has, so this branch's
            // effect follows that listener. Without one, it does nothing but return Unit.
            case 1:
                createScriptsFragment.getBinding().navBar.primaryButton.performClick();
                return unit;
            default:
                // When hasPendingAction is true (the one-point card was chosen), the service
                // intent carries isSingle=true and App.hasShownSplash is set. When it is false,
                // the intent has no extra and the flag is cleared. The branches otherwise differ
                // only in which navigation task is launched.
                if (createScriptsFragment.hasPendingAction) {
                    App.hasShownSplash = true;
                    // On Android 8 and later, startForegroundService requires the service to call
                    // startForeground soon after starting; ContextCompat falls back to
                    // startService on older versions. requireActivity throws IllegalStateException
                    // if the fragment is detached.
                    ContextCompat.startForegroundService(
                            createScriptsFragment.requireActivity(),
                            new Intent(createScriptsFragment.requireActivity(), FloatWindowService.class)
                                    .putExtra("isSingle", true)
                    );
                    // The task is built with the fragment and a null second argument; the retry
                    // variant below is built the same way.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(createScriptsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateScriptsNavigationTask(createScriptsFragment, null));
                } else {
                    App.hasShownSplash = false;
                    ContextCompat.startForegroundService(
                            createScriptsFragment.requireActivity(),
                            new Intent(createScriptsFragment.requireActivity(), FloatWindowService.class)
                    );
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(createScriptsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateScriptsRetryNavigationTask(createScriptsFragment, null));
                }
                return unit;
        }
    }
}
