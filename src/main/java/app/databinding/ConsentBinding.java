package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** Binding of fragment_consent.xml; built by androidx.activity.e_2 type 1. */
public final class ConsentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView cancelButton;
    public final MaterialCardView cardf;
    public final ImageView dropDown;
    public final ConstraintLayout innerView;
    public final TextView policy;
    public final MaterialCardView submitButton;
    public final TextView textView21s;

    public ConsentBinding(ConstraintLayout root, MaterialCardView cancelButton, MaterialCardView cardf, ImageView dropDown,
            ConstraintLayout innerView, TextView policy, MaterialCardView submitButton, TextView textView21s) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.cardf = cardf;
        this.dropDown = dropDown;
        this.innerView = innerView;
        this.policy = policy;
        this.submitButton = submitButton;
        this.textView21s = textView21s;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
