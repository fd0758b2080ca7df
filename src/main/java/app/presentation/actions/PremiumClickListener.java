/*
 * Handles clicks on the premium screen, with the mode choosing one action. It can navigate to the
 * dashboard, start the subscription purchase, open the cancel-subscription page, post a delayed
 * task for the activity, or open the terms page. Modes 2, 3 and 4 clear App.canShowAppOpenAd
 * before acting.
 */
package app.presentation.actions;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;

import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.fragments.PremiumFragment;
import com.powermenu.menu.R;

import app.monetization.BillingManager;
import app.ui.util.ViewUtils;
import d0.DelayedRunnable;

public final class PremiumClickListener implements View.OnClickListener {
    public final int mode;
    public final PremiumFragment fragment;

    public PremiumClickListener(PremiumFragment premiumFragment, int i) {
        this.mode = i;
        this.fragment = premiumFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        PremiumFragment premiumFragment = this.fragment;
        switch (i) {
            case 0:
                // Passes premiumFragment as the expected current destination along with the action
                // ID.
                ViewUtils.navigateSafely(premiumFragment, R.id.action_premiumFragment_to_dashboardFragment, R.id.premiumFragment, null);
                return;
            case 1:
                // The toast appears before App.instance is checked, so with no instance the user
                // sees it and nothing else happens.
                ViewUtils.showToast(premiumFragment, "Please wait...");
                App app = App.instance;
                if (app != null) {
                    BillingManager billingManager = app.billingManagerV5;
                    if (billingManager == null) {
                        // The throw null after this call means the branch never reaches the
                        // purchase with a null manager.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingManagerV5");
                        throw null;
                    }
                    billingManager.queryProSubscription(premiumFragment.requireActivity());
                }
                return;
            case 2:
                // An invalid URL string resource makes the click do nothing and leaves the ad flag
                // unchanged.
                if (URLUtil.isValidUrl(premiumFragment.getString(R.string.cancel_subscription_url))) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(premiumFragment.getString(R.string.cancel_subscription_url)));
                    App.canShowAppOpenAd = false;
                    premiumFragment.requireActivity().startActivity(intent);
                    return;
                }
                return;
            case 3:
                App.canShowAppOpenAd = false;
                FragmentActivity activity = premiumFragment.requireActivity();
                // The task runs on the main thread 500 ms later and holds the activity captured
                // now, not one looked up when it runs.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(activity, 1), 500L);
                return;
            default:
                App.canShowAppOpenAd = false;
                // The flag is cleared before requireActivity, so a detached fragment still clears
                // it before the exception.
                premiumFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app-terms.example/auto-clicker-terms-conditions.html")));
                return;
        }
    }
}
