package d0;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.powermenu.menu.R;

/**
 * Opens the privacy-policy page from the activity captured at tap time. Posted 500 ms after a tap
 * on the privacy links of the premium screen and sheet (kind 1) and of the consent screen (kind 2);
 * both kinds open the same page.
 */
public final class DelayedRunnable implements Runnable {
    public final FragmentActivity activity;

    public DelayedRunnable(FragmentActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
