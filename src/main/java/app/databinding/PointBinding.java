/*
 * Binds one point label: bind requires tvPoint under the view and casts the view itself to
 * FrameLayout as the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.powermenu.menu.R;

/** Binding of one tap point's label (point.xml). */
public final class PointBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView numberText;

    public PointBinding(FrameLayout root, TextView tvPoint) {
        this.root = root;
        this.numberText = tvPoint;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static PointBinding bind(View view) {
        TextView tvPoint = ViewBindings.findChildViewById(view, R.id.tvPoint);
        if (tvPoint == null) {
            // A missing tvPoint throws here with its resource name; nothing else is checked.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvPoint)));
        }
        // A root that is not a FrameLayout throws ClassCastException.
        return new PointBinding((FrameLayout) view, tvPoint);
    }
}
