/*
 * Holds the consent layout's views, already found by its builder, so a screen reads them by field:
 * the root, back, skip and allow cards, an arrow icon, an inner ConstraintLayout and two text
 * views.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** Binding of fragment_consent.xml; built by androidx.activity.e_2 type 1. */
public final class ConsentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView backButton;
    public final MaterialCardView skipButton;
    public final ImageView arrowIcon;
    public final ConstraintLayout innerView;
    public final TextView privacyButton;
    public final MaterialCardView allowButton;
    public final TextView textView21s;

    /**
     * Arguments are renamed as they are stored: cancelButton to backButton, cardf to skipButton,
     * dropDown to arrowIcon, policy to privacyButton and submitButton to allowButton.
     */
    public ConsentBinding(ConstraintLayout root, MaterialCardView cancelButton, MaterialCardView cardf, ImageView dropDown,
            ConstraintLayout innerView, TextView policy, MaterialCardView submitButton, TextView textView21s) {
        this.root = root;
        this.backButton = cancelButton;
        this.skipButton = cardf;
        this.arrowIcon = dropDown;
        this.innerView = innerView;
        this.privacyButton = policy;
        this.allowButton = submitButton;
        this.textView21s = textView21s;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
