/*
 * Holds the main activity's single view: inflate builds activity_main and keeps its root, a
 * FrameContainerView, as the binding's root.
 */
package app.databinding;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.powermenu.menu.R;

/** Binding of activity_main: the NavHostFragment's container is the whole layout. */
public final class ActivityMainBinding implements ViewBinding {
    public final FragmentContainerView root;

    private ActivityMainBinding(FragmentContainerView root) {
        this.root = root;
    }

    @Override
    public FragmentContainerView getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the caller must set the
        // root as content. A root of another type throws ClassCastException.
        return new ActivityMainBinding((FragmentContainerView) inflater.inflate(R.layout.activity_main, null, false));
    }
}
