/*
 * Dismisses the wrapped dialog on click, and both kind branches make the same dismiss call.
 */
package app.helpers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    /**
     * kind only selects a switch branch. The dialog must be non-null, because dismiss is called on
     * it directly.
     */
    public DismissClickListener(AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AlertDialog alertDialog = this.dialog;
                alertDialog.dismiss();
                break;
            default:
                AlertDialog alertDialog1 = this.dialog;
                alertDialog1.dismiss();
                break;
        }
    }
}
