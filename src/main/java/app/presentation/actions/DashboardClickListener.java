/*
 * Handles clicks on the dashboard, with the mode choosing one action: the premium sheet, a
 * please-wait toast, or navigation to the info, settings or create-scripts screens. Mode 4 and the
 * default both go to create-scripts, but the default first disables the clicked view briefly, as
 * modes 1 and 2 do.
 * Mode 6 disables it too and opens the saved-scripts screen.
 */
package app.presentation.actions;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.fragments.DashboardFragment;
import com.powermenu.menu.R;

import app.premium.PremiumBottomSheet;
import app.ui.util.ViewUtils;

public final class DashboardClickListener implements View.OnClickListener {
    public final int mode;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment dashboardFragment, int i) {
        this.mode = i;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DashboardFragment dashboardFragment = this.fragment;
        switch (i) {
            case 0:
                // Shown only when the fragment has an activity; a detached fragment makes the
                // click a no-op.
                PremiumBottomSheet premiumBottomSheet = new PremiumBottomSheet();
                FragmentActivity activity = dashboardFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        premiumBottomSheet.show(supportFragmentManager, premiumBottomSheet.getTag());
                    }
                }
                return;
            case 1:
                // Mode 1 only clears App.canShowAppOpenAd and shows a short toast (duration 0 is
                // Toast.LENGTH_SHORT); requireContext throws if the fragment is detached.
                App.canShowAppOpenAd = false;
                ViewUtils.disableTemporarily(dashboardFragment, view);
                Toast.makeText(dashboardFragment.requireContext(), dashboardFragment.requireContext().getString(R.string.please_wait), 0).show();
                return;
            case 2:
                ViewUtils.disableTemporarily(dashboardFragment, view);
                // Each navigation passes dashboardFragment as the expected current destination
                // together with the action ID.
                ViewUtils.navigateSafely(dashboardFragment, R.id.action_dashboardFragment_to_infoFragment, R.id.dashboardFragment, null);
                return;
            case 3:
                ViewUtils.navigateSafely(dashboardFragment, R.id.action_dashboardFragment_to_settingsFragment, R.id.dashboardFragment, null);
                return;
            case 4:
                ViewUtils.navigateSafely(dashboardFragment, R.id.action_dashboardFragment_to_createScriptsFragment, R.id.dashboardFragment, null);
                return;
            case 6:
                ViewUtils.disableTemporarily(dashboardFragment, view);
                ViewUtils.navigateSafely(dashboardFragment, R.id.action_dashboardFragment_to_savedScriptsFragment, R.id.dashboardFragment, null);
                return;
            default:
                ViewUtils.disableTemporarily(dashboardFragment, view);
                ViewUtils.navigateSafely(dashboardFragment, R.id.action_dashboardFragment_to_createScriptsFragment, R.id.dashboardFragment, null);
                return;
        }
    }
}
