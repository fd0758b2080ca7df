/*
 * Opens an email composer addressed to the support address with a fixed subject, or shows a toast
 * when no app can handle it.
 */
package app.helpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public final class SupportEmailHelper {
    public static final SupportEmailHelper INSTANCE = new SupportEmailHelper();

    public static void sendSupportEmail(FragmentActivity fragmentActivity) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        // A bare mailto: URI with SENDTO limits the choice to email apps. The recipient goes in
        // EXTRA_EMAIL instead of the URI.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@developer.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "Support Request:Auto Tapper 2");
        // The body extra is set to null, leaving the message text empty.
        intent.putExtra("android.intent.extra.TEXT", (String) null);
        try {
            Intent createChooser = Intent.createChooser(intent, "Send Email");
            // Resolving first avoids launching when no app matches. The catch still covers a
            // failure at launch, with the same toast.
            if (createChooser.resolveActivity(fragmentActivity.getPackageManager()) != null) {
                fragmentActivity.startActivity(createChooser);
            } else {
                Toast.makeText(fragmentActivity, "No email client found", 0).show();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragmentActivity, "No email client found", 0).show();
        }
    }
}
