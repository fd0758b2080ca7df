/*
 * Holds the dashboard's views for field access: root, ad frame and shimmer, header and nav bar
 * bindings, a card, a plain Button and a Lottie start button. The constructor stores its arguments
 * unchecked.
 */
package app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/** Binding of the dashboard screen's layout; its supplier inflates the layout and checks the views. */
public final class DashboardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final HeaderBinding topBar;
    public final MaterialCardView scriptsButton;
    public final Button savedScriptsButton;
    public final LottieAnimationView startButton;
    public final NavBarBinding navBar;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Arguments are renamed on storing: header to topBar, howToUse to scriptsButton, savedScripts
     * to savedScriptsButton and mainLottie to startButton. scriptsButton is a MaterialCardView,
     * while savedScriptsButton is a Button.
     */
    public DashboardBinding(ConstraintLayout root, FrameLayout adFrame, HeaderBinding header, MaterialCardView howToUse,
            Button savedScripts, LottieAnimationView mainLottie, NavBarBinding navBar, ShimmerFrameLayout shimmerLayout) {
        this.root = root;
        this.adFrame = adFrame;
        this.topBar = header;
        this.scriptsButton = howToUse;
        this.savedScriptsButton = savedScripts;
        this.startButton = mainLottie;
        this.navBar = navBar;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
