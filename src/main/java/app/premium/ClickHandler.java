/*
 * A click listener shared by PremiumBottomSheet buttons, with $arity choosing the action. 0 calls
 * the sheet's P(), 1 starts a purchase through the app's BillingManager, and 2 opens the
 * cancel-subscription link. 3 posts a delayed task built from the sheet's activity, and any other
 * value opens a fixed terms page. Every path that leaves for another screen first clears the
 * static App.canShowAppOpenAd flag, which is shared across the app.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;

import app.monetization.BillingManager;
import app.ui.util.ViewUtils;

import com.talrevio.tech.autotapper2.di.App;
import com.powermenu.menu.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int $arity;
    public final PremiumBottomSheet socketChannelManager;

    public ClickHandler(PremiumBottomSheet premiumBottomSheet, int arity) {
        this.$arity = arity;
        this.socketChannelManager = premiumBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int arity = this.$arity;
        PremiumBottomSheet premiumBottomSheet = this.socketChannelManager;
        switch (arity) {
            case 0: {
                int zeroState = PremiumBottomSheet.ZERO_STATE;
                premiumBottomSheet.dismiss();
                return;
            }
            case 1: {
                int zeroState = PremiumBottomSheet.ZERO_STATE;
                // The toast appears before the purchase call, whether or not a purchase actually
                // starts.
                ViewUtils.showToast(premiumBottomSheet, "Please wait...");
                App app = App.instance;
                // When App.instance is null the click ends after the toast and no purchase begins.
                if (app != null) {
                    BillingManager billingManager = app.billingManagerV5;
                    if (billingManager != null) {
                        billingManager.queryProSubscription(premiumBottomSheet.requireActivity());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingManagerV5");
                        throw null;
                    }
                }
                return;
            }
            case 2: {
                int zeroState = PremiumBottomSheet.ZERO_STATE;
                // The string resource is read twice, once to check it and once to parse it. If
                // URLUtil rejects it, the click does nothing.
                if (URLUtil.isValidUrl(premiumBottomSheet.getString(R.string.cancel_subscription_url))) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(premiumBottomSheet.getString(R.string.cancel_subscription_url)));
                    App.canShowAppOpenAd = false;
                    // The sheet's activity starts the viewer, so the intent launches from an
                    // activity context.
                    premiumBottomSheet.requireActivity().startActivity(intent);
                    return;
                }
                return;
            }
            case 3: {
                int zeroState = PremiumBottomSheet.ZERO_STATE;
                premiumBottomSheet.getClass();
                App.canShowAppOpenAd = false;
                FragmentActivity activity = premiumBottomSheet.requireActivity();
                // The task runs on the main thread 500 ms after the click.
                new Handler(Looper.getMainLooper()).postDelayed(new d0.DelayedRunnable(activity, 1), 500L);
                return;
            }
            default: {
                int zeroState = PremiumBottomSheet.ZERO_STATE;
                premiumBottomSheet.getClass();
                App.canShowAppOpenAd = false;
                FragmentActivity activity = premiumBottomSheet.requireActivity();
                // Any arity above 3 lands here.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://apps.example/2024/10/auto-clicker-terms-conditions.html")));
                return;
            }
        }
    }
}
