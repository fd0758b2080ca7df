package views;

import android.view.View;

import androidx.core.view.ViewCompat;

/** What OneShotAttachListener does on the first attach. */
public final class AttachedViews {
    private AttachedViews() {
    }

    /** Asks for the window insets to be dispatched to the newly attached view. */
    public static void handleAttached(View view) { ViewCompat.requestApplyInsets(view); }
}
