package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** Runs the action when the keyboard's done key is pressed in the field. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Function0<?> action;

    public EditorActionListener(Function0<?> action) {
        this.action = action;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        action.invoke();
        return true;
    }
}
