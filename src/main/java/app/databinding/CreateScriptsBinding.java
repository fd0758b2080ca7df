/*
 * Holds the create-scripts layout's views for field access: its root, an ad frame with shimmer,
 * the nav bar binding, two choice cards, a Lottie view and an info card. The constructor only
 * stores what it gets; finding and checking the views happens before it is called.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/** Binding of fragment_create_scripts.xml; built by CreateScriptsSupplier mode 0. */
public final class CreateScriptsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final MaterialCardView multiPointsCard;
    public final NavBarBinding navBar;
    public final MaterialCardView onePointCard;
    public final LottieAnimationView singlePointButton;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialCardView infoButton;

    /**
     * premium is stored as singlePointButton and tapToStartService as infoButton; every other
     * argument keeps its name.
     */
    public CreateScriptsBinding(ConstraintLayout root, FrameLayout adFrame, MaterialCardView multiPointsCard, NavBarBinding navBar,
            MaterialCardView onePointCard, LottieAnimationView premium, ShimmerFrameLayout shimmerLayout, MaterialCardView tapToStartService) {
        this.root = root;
        this.adFrame = adFrame;
        this.multiPointsCard = multiPointsCard;
        this.navBar = navBar;
        this.onePointCard = onePointCard;
        this.singlePointButton = premium;
        this.shimmerLayout = shimmerLayout;
        this.infoButton = tapToStartService;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
