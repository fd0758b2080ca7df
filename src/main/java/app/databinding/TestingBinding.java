/*
 * Holds one list row's views for field access: root, a CardView, an inner ConstraintLayout, name
 * and type text, and options and play images. The constructor stores them unchecked.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of one saved-script row (testing.xml); RecordAdapter finds the views. */
public final class TestingBinding implements ViewBinding {
    /**
     * There are two ConstraintLayouts: root is the row itself and constraint is an inner layout,
     * passed in that order.
     */
    public final ConstraintLayout root;
    public final CardView cardView;
    public final ConstraintLayout constraint;
    public final TextView name;
    public final ImageView options;
    public final ImageView play;
    public final TextView typeOfThat;

    /**
     * cardView2 is stored as cardView; every other argument keeps its name.
     */
    public TestingBinding(ConstraintLayout root, CardView cardView2, ConstraintLayout constraint, TextView name,
            ImageView options, ImageView play, TextView typeOfThat) {
        this.root = root;
        this.cardView = cardView2;
        this.constraint = constraint;
        this.name = name;
        this.options = options;
        this.play = play;
        this.typeOfThat = typeOfThat;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
