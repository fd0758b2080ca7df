/*
 * A one-argument callback for a point view. Mode 0 writes the received Integer as the point's
 * number label; any other mode passes the received LayoutParams to
 * PointOverlayView.updatePosition. It always returns the same unit value, whatever the mode.
 */
package app.overlay;

import android.view.WindowManager;
import android.widget.TextView;

public final class PointUiCallback implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final PointOverlayView card;

    public PointUiCallback(PointOverlayView pointOverlayView, int i) {
        this.mode = i;
        this.card = pointOverlayView;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // A null argument in mode 0 throws on toString.
                Integer num = (Integer) obj;
                ((TextView) this.card.binding.numberText).setText(num.toString());
                break;
            default:
                PointOverlayView.updatePosition(this.card, (WindowManager.LayoutParams) obj);
                break;
        }
        return unit;
    }
}
