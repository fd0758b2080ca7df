/*
 * Handles clicks on the saved-scripts screen. Mode 0 briefly disables the clicked view, then calls
 * o on the object that c9.c_2.p returns for the fragment. Any other mode shows the premium bottom
 * sheet through the activity's support fragment manager.
 */
package app.presentation.actions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.talrevio.tech.autotapper2.presentation.fragments.SavedScriptsFragment;

import app.premium.PremiumBottomSheet;
import app.ui.util.ViewUtils;

public final class SavedScriptsClickListener implements View.OnClickListener {
    public final int mode;
    public final SavedScriptsFragment fragment;

    public SavedScriptsClickListener(SavedScriptsFragment savedScriptsFragment, int i) {
        this.mode = i;
        this.fragment = savedScriptsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SavedScriptsFragment savedScriptsFragment = this.fragment;
        switch (i) {
            case 0:
                // The view is disabled before the call that follows, so a quick second tap does
                // not repeat it.
                ViewUtils.disableTemporarily(savedScriptsFragment, view);
                NavHostFragment.findNavController(savedScriptsFragment).navigateUp();
                return;
            default:
                // A new sheet is created on every click; with no attached activity it is never
                // shown and is simply dropped.
                PremiumBottomSheet premiumBottomSheet = new PremiumBottomSheet();
                FragmentActivity activity = savedScriptsFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        premiumBottomSheet.show(supportFragmentManager, premiumBottomSheet.getTag());
                    }
                }
                return;
        }
    }
}
