/*
 * Stores the delay typed into an EditText on one point's configuration, then removes the shared
 * hint view from the window. An empty entry only shows a toast and leaves the hint in place. An
 * entry that is not all digits is ignored, but it still closes the hint.
 */
package app.overlay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

public final class DelayEditClickListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.BooleanRef $delayConfig;
    public final PointOverlayView $pointCard;
    public final EditText $tvDelay;
    public final WindowManager $windowManager;
    public final Context context;

    public DelayEditClickListener(EditText editText, kotlin.jvm.internal.Ref.BooleanRef mutableFlag, PointOverlayView pointOverlayView, WindowManager windowManager, Context context2) {
        this.$tvDelay = editText;
        this.$delayConfig = mutableFlag;
        this.$pointCard = pointOverlayView;
        this.$windowManager = windowManager;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        EditText tvDelay = this.$tvDelay;
        String valueOf = String.valueOf(tvDelay != null ? tvDelay.getText() : null);
        // A null field yields the text "null", which passes this length check and then fails the
        // digits check.
        if (valueOf.length() <= 0) {
            FloatOverlayManager instance = FloatOverlayManager.INSTANCE;
            FloatOverlayManager.showToast(this.context, "Please Enter Some Value");
            return;
        }
        // When $delayConfig.b is true, the digits are stored unchanged; otherwise they are
        // multiplied by 1000, so "3" is stored as 3000.
        if (this.$delayConfig.element) {
            PointOverlayView pointOverlayView = this.$pointCard;
            if (valueOf.length() > 0 && TextUtils.isDigitsOnly(valueOf)) {
                pointOverlayView.getPointConfig().setDelayMs(Long.parseLong(valueOf));
            }
        } else {
            PointOverlayView pointOverlayView2 = this.$pointCard;
            if (valueOf.length() > 0 && TextUtils.isDigitsOnly(valueOf)) {
                pointOverlayView2.getPointConfig().setDelayMs(Long.parseLong(valueOf) * 1000);
            }
        }
        this.$windowManager.removeView(FloatOverlayManager.hintView);
    }
}
