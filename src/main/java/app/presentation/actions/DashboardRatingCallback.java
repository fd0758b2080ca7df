/*
 * Handles a rating result, receiving an Integer rating and a second argument. Ratings above 3 open
 * this app's store page; lower ratings show a thank-you toast. Both paths end by calling P on the
 * second argument.
 */
package app.presentation.actions;

import android.content.Intent;
import android.net.Uri;

import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.fragments.DashboardFragment;

import app.helpers.PreferenceStore;
import app.ui.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u8.MainScreen;

public final class DashboardRatingCallback implements Function2 {
    public final DashboardFragment fragment;

    public DashboardRatingCallback(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast without checks: a non-Integer first argument throws
        // ClassCastException, and a null one throws NullPointerException at intValue.
        Integer num = (Integer) obj;
        MainScreen dialog = (MainScreen) obj2;
        DashboardFragment dashboardFragment = this.fragment;
        // High ratings are sent to the store listing
        if (num.intValue() > 3) {
            // A rating of 4 or 5 stores hasRatedBefore as true and clears both App ad flags before
            // leaving for the store. A rating of 3 or less takes the toast path and stores
            // nothing.
            PreferenceStore.put(Boolean.TRUE, "hasRatedBefore");
            App.isAdsEnabled = false;
            App.canShowAppOpenAd = false;
            // The store URI is built from this app's own package name, read through
            // requireContext.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + dashboardFragment.requireContext().getPackageName()));
            dashboardFragment.requireActivity().startActivity(intent);
        } else {
            ViewUtils.showToast(dashboardFragment, "Thank you for your feedback");
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
