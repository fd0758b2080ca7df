/*
 * Reacts to the keyboard's done action (IME action id 6) on a text field, with the behaviour
 * chosen by mode. Modes 0 and 1 act the same: hide the soft keyboard for the field and consume the
 * event. Mode 2, set only by the Fragment constructor, hides the keyboard through the fragment,
 * copies the edited text into the field, and writes the current time in milliseconds there when
 * the result is judged blank. Any other action id returns false, so the default handling
 * continues.
 */
package app.overlay;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.util.ViewUtils;

public final class DoneEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final EditText editText;
    public final Object target;

    /**
     * The caller passes the mode; values other than 0 and 1 fall into the fragment branch, where
     * the cast of target to Fragment fails.
     */
    public DoneEditorActionListener(EditText editText2, InputMethodManager inputMethodManager, int i) {
        this.mode = i;
        this.editText = editText2;
        this.target = inputMethodManager;
    }

    public DoneEditorActionListener(Fragment fragment, EditText editText2) {
        this.mode = 2;
        this.target = fragment;
        this.editText = editText2;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int i = this.mode;
        EditText editText2 = this.editText;
        Object wrapper = this.target;
        switch (i) {
            case 0:
                InputMethodManager inputMethodManager = (InputMethodManager) wrapper;
                if (actionId != 6) {
                    return false;
                }
                ViewUtils.logDebug(editText2, "Done button pressed");
                inputMethodManager.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
                return true;
            case 1:
                InputMethodManager inputMethodManager2 = (InputMethodManager) wrapper;
                if (actionId != 6) {
                    return false;
                }
                ViewUtils.logDebug(editText2, "Done button pressed");
                inputMethodManager2.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
                return true;
            default:
                Fragment fragment = (Fragment) wrapper;
                if (actionId != 6) {
                    return false;
                }
                ViewUtils.hideKeyboard(fragment, textView);
                // The text is copied from the view that fired the action into the stored field
                // before the blank check.
                editText2.setText(textView.getText().toString());
                Editable text = editText2.getText();
                // The timestamp is written when the text is null, when y9.g_2.D0 returns true, or
                // when the text has length 0.
                if (text != null && !kotlin.text.StringsKt.isBlank(text)) {
                    CharSequence text2 = editText2.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                    if (text2.length() == 0) {
                        editText2.setText(String.valueOf(System.currentTimeMillis()));
                    }
                } else {
                    editText2.setText(String.valueOf(System.currentTimeMillis()));
                }
                return true;
        }
    }
}
