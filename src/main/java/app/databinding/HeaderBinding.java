/*
 * Binds the included header. bind looks up three child views in a fixed order and throws on the
 * first one missing. The constructor takes the root from the back button's parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.powermenu.menu.R;

/** Binding of the included screen header (header.xml). */
public final class HeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView recordButton;
    public final LottieAnimationView actionButton;

    /** The header's root is the parent of its children. */
    public HeaderBinding(ImageView backBtn, LottieAnimationView premium) {
        // backBtn must be a direct child of the header's ConstraintLayout; any other parent type
        // throws ClassCastException.
        this.root = (ConstraintLayout) backBtn.getParent();
        this.recordButton = backBtn;
        this.actionButton = premium;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static HeaderBinding bind(View view) {
        // id always holds the id being looked up, so the exception names the first missing view.
        // For example, with backBtn present and premium absent, the message names premium.
        int id = R.id.backBtn;
        ImageView backBtn = ViewBindings.findChildViewById(view, id);
        if (backBtn != null) {
            id = R.id.premium;
            LottieAnimationView premium = ViewBindings.findChildViewById(view, id);
            if (premium != null) {
                id = R.id.textView11;
                // textView11 must be present for the bind to succeed, but it is not kept in the
                // binding.
                TextView textView11 = ViewBindings.findChildViewById(view, id);
                if (textView11 != null) {
                    return new HeaderBinding(backBtn, premium);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
