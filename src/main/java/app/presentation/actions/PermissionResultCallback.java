package app.presentation.actions;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.presentation.fragments.CreateScriptsFragment;

/**
 * Result of the notification-permission request from the create-scripts screen: granted starts
 * script creation; denied shows a dialog whose button opens this app's settings page.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final CreateScriptsFragment fragment;

    public PermissionResultCallback(CreateScriptsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (granted) {
            fragment.startScriptCreation();
            return;
        }
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.notification_permission_title)
                .setMessage(R.string.notification_permission_message)
                .setPositiveButton(R.string.open_settings, new PermissionDialogClickListener(fragment, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
