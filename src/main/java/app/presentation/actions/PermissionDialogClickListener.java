/*
 * Handles a dialog button by sending the user to a system settings screen. Mode 0 opens this app's
 * details page on behalf of a CreateScriptsFragment. Any other mode dismisses the dialog and opens
 * accessibility settings through a RecordAdapter's context.
 */
package app.presentation.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.fragments.CreateScriptsFragment;

import app.overlay.RecordAdapter;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Must be a CreateScriptsFragment for mode 0 and a RecordAdapter for any other mode; a
     * mismatch throws ClassCastException when clicked.
     */
    public final Object target;

    public PermissionDialogClickListener(Object launcher, int i) {
        this.mode = i;
        this.target = launcher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        Object obj = this.target;
        switch (i2) {
            case 0:
                CreateScriptsFragment createScriptsFragment = (CreateScriptsFragment) obj;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: URI carrying this app's package name points the details screen at
                // this app; requireContext throws if the fragment is detached.
                intent.setData(Uri.fromParts("package", createScriptsFragment.requireContext().getPackageName(), null));
                Context g = createScriptsFragment.getActivity();
                if (g != null) {
                    g.startActivity(intent);
                }
                // The flag is cleared even when no activity was attached and settings were never
                // opened.
                App.canShowAppOpenAd = false;
                return;
            default:
                RecordAdapter recordAdapter = (RecordAdapter) obj;
                dialogInterface.dismiss();
                recordAdapter.context.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                return;
        }
    }
}
