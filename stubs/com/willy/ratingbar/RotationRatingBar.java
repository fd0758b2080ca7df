/*
 * Stand-in for com.willy.ratingbar.RotationRatingBar (library com.github.ome450901:SimpleRatingBar,
 * which the registry does not serve): a row of five stars; tapping the n-th star sets the rating to
 * n, and filled stars are drawn amber, empty ones grey. Only the members the app calls.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RotationRatingBar extends LinearLayout {
    private float rating;

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= 5; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(36);
            final int value = i;
            star.setOnClickListener(v -> setRating(value));
            addView(star);
        }
        setRating(0);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? 0xFFFFA000 : 0xFFBDBDBD);
        }
    }
}
