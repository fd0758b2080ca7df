package fragments;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** Runs the back action when the back key is released; other keys are not handled. */
public final class BackKeyListener implements View.OnKeyListener {
    private final Function0 onBack;

    public BackKeyListener(Object ref, Function0 onBack) {
        this.onBack = onBack;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            onBack.invoke();
        }
        return true;
    }
}
