/*
 * Binds the premium layout. inflate builds it without a parent, and bind looks up six required
 * children by id, stopping at the first one missing, then casts each to its field type. The
 * private constructor leaves bind as the only way in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.powermenu.menu.R;

/** Binding of premium.xml, shown by PremiumFragment and PremiumBottomSheet. */
public final class PremiumBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final Button premiumBtn;
    public final TextView priceText;
    public final TextView privacyButton;
    public final TextView restoreButton;
    public final TextView termsButton;

    private PremiumBinding(ConstraintLayout root, ImageView closeButton, Button premiumBtn, TextView priceText,
            TextView privacyButton, TextView restoreButton, TextView termsButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.premiumBtn = premiumBtn;
        this.priceText = priceText;
        this.privacyButton = privacyButton;
        this.restoreButton = restoreButton;
        this.termsButton = termsButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PremiumBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.premium, null, false));
    }

    public static PremiumBinding bind(View view) {
        // Index order here must match the casts below: index 0 is an ImageView, 1 a Button, and 2
        // to 5 TextViews. Reordering one without the other casts views to the wrong type.
        int[] ids = {R.id.closeButton, R.id.premiumBtn, R.id.priceText, R.id.privacyButton, R.id.restoreButton, R.id.termsButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Fails fast. If priceText (index 2) is missing, the message names priceText, and
            // privacyButton and the later ids are never looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The view itself becomes the root, so it must be a ConstraintLayout.
        return new PremiumBinding((ConstraintLayout) view, (ImageView) views[0], (Button) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
