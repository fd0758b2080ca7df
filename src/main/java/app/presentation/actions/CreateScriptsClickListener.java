/*
 * Handles clicks on the create-scripts screen, with the mode choosing the action. It can open the
 * premium sheet, select the multi-point or one-point card, start script creation after the
 * notification-permission check, or navigate to the dashboard or settings. Selecting a card writes
 * hasPendingAction on the fragment, and CreateScriptsSupplier's service-start branch later reads
 * it to decide the isSingle extra.
 */
package app.presentation.actions;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talrevio.tech.autotapper2.presentation.fragments.CreateScriptsFragment;
import com.powermenu.menu.R;

import app.databinding.CreateScriptsBinding;
import app.premium.PremiumBottomSheet;
import app.ui.util.ViewUtils;

/**
 * Modes 0 to 4 match the cases below; any other mode navigates to settings.
 */
public final class CreateScriptsClickListener implements View.OnClickListener {
    public final int mode;
    public final CreateScriptsFragment fragment;

    public CreateScriptsClickListener(CreateScriptsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        CreateScriptsFragment createScriptsFragment = this.fragment;
        switch (i) {
            case 0:
                // The sheet is shown only when the fragment has an activity; otherwise the click
                // does nothing.
                PremiumBottomSheet premiumBottomSheet = new PremiumBottomSheet();
                FragmentActivity activity = createScriptsFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        premiumBottomSheet.show(supportFragmentManager, premiumBottomSheet.getTag());
                    }
                }
                return;
            // Selecting multi points gives that card the apptheme color, gives the other card the
            // light color, and sets hasPendingAction to false, so a later service start has no
            // isSingle extra.
            case 1:
                ViewUtils.disableTemporarily(createScriptsFragment, view);
                CreateScriptsBinding binding = createScriptsFragment.getBinding();
                binding.multiPointsCard.setCardBackgroundColor(ContextCompat.getColor(createScriptsFragment.requireContext(), R.color.apptheme));
                int color = ContextCompat.getColor(createScriptsFragment.requireContext(), R.color.light);
                binding.onePointCard.setCardBackgroundColor(color);
                createScriptsFragment.hasPendingAction = false;
                return;
            // Mirror of mode 1: the one-point card is highlighted and hasPendingAction becomes
            // true, so a later service start carries isSingle=true.
            case 2:
                ViewUtils.disableTemporarily(createScriptsFragment, view);
                CreateScriptsBinding binding2 = createScriptsFragment.getBinding();
                binding2.onePointCard.setCardBackgroundColor(ContextCompat.getColor(createScriptsFragment.requireContext(), R.color.apptheme));
                int color2 = ContextCompat.getColor(createScriptsFragment.requireContext(), R.color.light);
                binding2.multiPointsCard.setCardBackgroundColor(color2);
                createScriptsFragment.hasPendingAction = true;
                return;
            case 3:
                // On API 33 and up, POST_NOTIFICATIONS is a runtime permission, and 0 is
                // PERMISSION_GRANTED. A granted permission starts creation at once; otherwise the
                // fragment's launcher asks for it, and what follows is up to that launcher's
                // result callback.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(createScriptsFragment.requireContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                        createScriptsFragment.startScriptCreation();
                        return;
                    } else {
                        createScriptsFragment.activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        return;
                    }
                }
                // Below API 33 no runtime grant exists for notifications, so creation starts
                // directly.
                createScriptsFragment.startScriptCreation();
                return;
            case 4:
                // Both navigations pass createScriptsFragment as the expected current destination
                // along with the action ID.
                ViewUtils.navigateSafely(createScriptsFragment, R.id.action_createScriptsFragment_to_dashboardFragment, R.id.createScriptsFragment, null);
                return;
            default:
                ViewUtils.navigateSafely(createScriptsFragment, R.id.action_createScriptsFragment_to_settingsFragment, R.id.createScriptsFragment, null);
                return;
        }
    }
}
