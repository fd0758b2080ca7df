/*
 * Binds the included bottom bar. bind checks four child views in order, keeps two of them, and
 * returns a binding whose root is the bar view itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.powermenu.menu.R;

/** Binding of the included bottom navigation bar (nav_bar.xml). */
public final class NavBarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView primaryButton;
    public final ImageView secondaryButton;

    /**
     * The constructor is private, so bind is the only way to build one.
     */
    private NavBarBinding(ConstraintLayout root, ImageView dashboard, ImageView settings) {
        this.root = root;
        this.primaryButton = dashboard;
        this.secondaryButton = settings;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The lookup order is dashboard, materialCardView6, settings, textView26; the card and text
     * must exist but are dropped. dashboard becomes primaryButton and settings becomes
     * secondaryButton.
     */
    public static NavBarBinding bind(View view) {
        int id = R.id.dashboard;
        ImageView dashboard = ViewBindings.findChildViewById(view, id);
        if (dashboard != null) {
            id = R.id.materialCardView6;
            MaterialCardView materialCardView6 = ViewBindings.findChildViewById(view, id);
            if (materialCardView6 != null) {
                id = R.id.settings;
                ImageView settings = ViewBindings.findChildViewById(view, id);
                if (settings != null) {
                    id = R.id.textView26;
                    TextView textView26 = ViewBindings.findChildViewById(view, id);
                    if (textView26 != null) {
                        // The view passed in must be the bar's ConstraintLayout root itself, not a
                        // parent holding it; otherwise the cast throws.
                        return new NavBarBinding((ConstraintLayout) view, dashboard, settings);
                    }
                }
            }
        }
        // Names the first missing id, for example settings when dashboard and the card are
        // present.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
