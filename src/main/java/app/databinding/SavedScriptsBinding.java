/*
 * Holds the saved-scripts layout's views for field access: root, ad frame with shimmer, header
 * binding, a RecyclerView and a second ConstraintLayout. The views arrive already found.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of fragment_saved_scripts.xml; androidx.activity.e_2 (type 3) finds the views. */
public final class SavedScriptsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final HeaderBinding header;
    public final RecyclerView scriptsRecyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * This ConstraintLayout is separate from the RecyclerView, so the two can be shown or hidden
     * independently.
     */
    public final ConstraintLayout whenNoItemsAvailable;

    /**
     * recyclerView is stored as scriptsRecyclerView; the other arguments keep their names and are
     * not checked.
     */
    public SavedScriptsBinding(ConstraintLayout root, FrameLayout adFrame, HeaderBinding header, RecyclerView recyclerView,
            ShimmerFrameLayout shimmerLayout, ConstraintLayout whenNoItemsAvailable) {
        this.root = root;
        this.adFrame = adFrame;
        this.header = header;
        this.scriptsRecyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.whenNoItemsAvailable = whenNoItemsAvailable;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
