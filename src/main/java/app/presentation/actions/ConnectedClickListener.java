/*
 * Handles taps on the connected screen, with one behaviour per type. Type 0 opens a stop-service
 * confirmation dialog and type 1 shows a please-wait toast. Types 2, 3 and 4 navigate to the info,
 * settings and script-creation screens, and any other type creates the premium bottom sheet.
 * Confirming the stop dialog runs a type 2 ConnectedFragmentSupplier, which continues through an
 * interstitial load to stopping the service. Every navigation names the connected destination as
 * its origin.
 */
package app.presentation.actions;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.overlay.DialogClickListener;
import app.helpers.DismissClickListener;
import app.premium.PremiumBottomSheet;
import app.ui.util.ViewUtils;
import com.google.android.material.card.MaterialCardView;
import com.talrevio.tech.autotapper2.presentation.fragments.ConnectedFragment;
import com.powermenu.menu.R;
import androidx.appcompat.app.AlertDialog;
import g9.Preconditions;

public final class ConnectedClickListener implements View.OnClickListener {
    // Selects which button of the connected screen this listener handles
    public final int type;
    public final ConnectedFragment fragment;

    public ConnectedClickListener(ConnectedFragment connectedFragment, int i) {
        this.type = i;
        this.fragment = connectedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConnectedFragment connectedFragment = this.fragment;
        switch (this.type) {
            case 0:
                int i = ConnectedFragment.initMarker;
                // Built up front and handed to the submit button's listener below.
                ConnectedFragmentSupplier connectedFragmentSupplier = new ConnectedFragmentSupplier(connectedFragment, 2);
                Preconditions.checkNotNullParameter(connectedFragment, "context");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(connectedFragment.requireContext());
                // Inflated with a null root. If no view comes back, both buttons stay null and no
                // listeners are attached, although the dialog is still shown.
                View inflate = connectedFragment.getLayoutInflater().inflate(R.layout.stop_service_dailog, null);
                MaterialCardView materialCardView = inflate != null ? (MaterialCardView) inflate.findViewById(R.id.cancelBtn) : null;
                MaterialCardView materialCardView2 = inflate != null ? (MaterialCardView) inflate.findViewById(R.id.submitBtn) : null;
                alertDialogBuilder.setView(inflate);
                AlertDialog dialog = alertDialogBuilder.create();
                dialog.show();
                Window window = dialog.getWindow();
                Preconditions.checkNotNull(window);
                // A colour value of 0 is fully transparent, so only the inflated layout's own
                // background is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
                if (materialCardView != null) {
                    // Cancel only dismisses the dialog; the stop sequence is reachable solely
                    // through the submit button.
                    materialCardView.setOnClickListener(new DismissClickListener(dialog, 0));
                }
                if (materialCardView2 != null) {
                    materialCardView2.setOnClickListener(new DialogClickListener(2, dialog, connectedFragmentSupplier));
                    return;
                }
                return;
            case 1:
                int i2 = ConnectedFragment.initMarker;
                // checkNotNull fails fast on a null view before disableTemporarily receives it.
                // Types 3 and 4 skip both calls.
                Preconditions.checkNotNull(view);
                ViewUtils.disableTemporarily(connectedFragment, view);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(connectedFragment.requireContext(), connectedFragment.requireContext().getString(R.string.please_wait), 0).show();
                return;
            case 2:
                int i3 = ConnectedFragment.initMarker;
                Preconditions.checkNotNull(view);
                ViewUtils.disableTemporarily(connectedFragment, view);
                ViewUtils.navigateSafely(connectedFragment, R.id.action_connectedFragment_to_infoFragment, R.id.connectedFragment, null);
                return;
            case 3:
                int i4 = ConnectedFragment.initMarker;
                ViewUtils.navigateSafely(connectedFragment, R.id.action_connectedFragment_to_settingsFragment, R.id.connectedFragment, null);
                return;
            case 4:
                int i5 = ConnectedFragment.initMarker;
                ViewUtils.navigateSafely(connectedFragment, R.id.action_connectedFragment_to_createScriptsFragment, R.id.connectedFragment, null);
                return;
            default:
                int i6 = ConnectedFragment.initMarker;
                PremiumBottomSheet premiumBottomSheet = new PremiumBottomSheet();
                // When g() yields no activity, or the activity has no fragment manager, the sheet
                // is created but never handed to U.
                FragmentActivity activity = connectedFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        premiumBottomSheet.show(supportFragmentManager, premiumBottomSheet.getTag());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
