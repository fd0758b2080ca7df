/*
 * Holds the rating sheet's views: the root, a close image, title, description and confirm texts,
 * an image, an inner layout, six cards, a RotationRatingBar, a submit card and five texts tv1 to
 * tv5. The constructor stores its twenty arguments as given.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.willy.ratingbar.RotationRatingBar;

/** Binding of rating_bottom_sheet.xml, built by androidx.activity.e_2 (type 8) for u8.MainScreen. */
public final class RatingBottomSheetBinding implements ViewBinding {
    /**
     * The root is private and reached through getRoot; main is a separate ConstraintLayout kept as
     * its own public field.
     */
    private final ConstraintLayout rootView;
    public final ImageView closeBtn;
    public final TextView confirmButtonText;
    public final TextView descriptionText;
    public final ImageView image;
    public final ConstraintLayout main;
    /**
     * Six cards numbered 15 to 20, kept in that order. The constructor takes them in the same
     * order, so swapping two arguments swaps which card each field holds.
     */
    public final MaterialCardView materialCardView15;
    public final MaterialCardView materialCardView16;
    public final MaterialCardView materialCardView17;
    public final MaterialCardView materialCardView18;
    public final MaterialCardView materialCardView19;
    public final MaterialCardView materialCardView20;
    public final RotationRatingBar ratingBar;
    public final MaterialCardView submit;
    public final TextView titleTextView;
    /**
     * tv1 to tv5 are five separate text views, passed after titleTextView in the constructor.
     */
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;

    /**
     * Argument order follows field order. Two arguments are renamed: emojiImage is stored as image
     * and simpleRatingBar as ratingBar. No argument is checked for null.
     */
    public RatingBottomSheetBinding(ConstraintLayout rootView, ImageView closeBtn, TextView confirmButtonText,
            TextView descriptionText, ImageView emojiImage, ConstraintLayout main,
            MaterialCardView materialCardView15, MaterialCardView materialCardView16,
            MaterialCardView materialCardView17, MaterialCardView materialCardView18,
            MaterialCardView materialCardView19, MaterialCardView materialCardView20,
            RotationRatingBar simpleRatingBar, MaterialCardView submit, TextView titleTextView,
            TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.confirmButtonText = confirmButtonText;
        this.descriptionText = descriptionText;
        this.image = emojiImage;
        this.main = main;
        this.materialCardView15 = materialCardView15;
        this.materialCardView16 = materialCardView16;
        this.materialCardView17 = materialCardView17;
        this.materialCardView18 = materialCardView18;
        this.materialCardView19 = materialCardView19;
        this.materialCardView20 = materialCardView20;
        this.ratingBar = simpleRatingBar;
        this.submit = submit;
        this.titleTextView = titleTextView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
