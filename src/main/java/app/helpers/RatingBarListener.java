/*
 * Handles rating-bar changes in a rating dialog. Every change is stored in the shared RatingState,
 * and a rating of 4 or more opens the app's store page and closes the dialog.
 */
package app.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import com.talrevio.tech.autotapper2.di.App;

import androidx.appcompat.app.AlertDialog;

import state.RatingState;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
    public final Activity activity;
    public final AlertDialog dialog;
    public final RatingState ratingState;

    public RatingBarListener(RatingState ratingState, FragmentActivity activity, AlertDialog dialog) {
        this.ratingState = ratingState;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Stored before the threshold check, so the submit button can read the latest rating even
        // for low scores. fromUser is ignored, so changes made in code count too.
        this.ratingState.value = rating;
        // A rating of 3.5 keeps the dialog open, while 4.0 and above opens the listing built from
        // this activity's package name.
        if (((double) rating) >= 4.0d) {
            App.canShowAppOpenAd = false;
            Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
            this.activity.startActivity(new Intent("android.intent.action.VIEW", parse));
            this.dialog.dismiss();
        }
    }
}
