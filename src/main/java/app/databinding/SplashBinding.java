package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_splash; androidx.activity.e_2 type 4 inflates the layout and checks the views. */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvAppName;

    public SplashBinding(ConstraintLayout root, TextView tvAppName) {
        this.root = root;
        this.tvAppName = tvAppName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
