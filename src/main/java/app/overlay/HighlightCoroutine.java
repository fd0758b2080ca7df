/*
 * Marks a point view as focused by switching its number label to the focus background with the
 * white2 text colour. ResetHighlightCoroutine applies the same colour with the plain background,
 * so between them only the background changes. i makes a fresh copy through l and runs o at once.
 * o touches views, so it needs to run where the point view's UI may be changed.
 */
package app.overlay;

import android.widget.TextView;

import com.powermenu.menu.R;
import pointitem.PointBinding;

public final class HighlightCoroutine extends k9.g_2 implements q9.p_2 {
    public final PointOverlayView card;

    public HighlightCoroutine(PointOverlayView pointOverlayView, i9.e_2 continuation) {
        super(2, continuation);
        this.card = pointOverlayView;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        HighlightCoroutine coroutine = (HighlightCoroutine) l((aa.y_2) obj, (i9.e_2) obj2);
        f9.t_2 unit = f9.t_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final i9.e_2 l(Object obj, i9.e_2 continuation) {
        // The copy keeps the same card; only the continuation is new.
        return new HighlightCoroutine(this.card, continuation);
    }

    @Override
    public final Object o(Object obj) {
        j9.a_2 coroutineSingletons = j9.a_2.COROUTINE_SUSPENDED;
        pa.a_2.G(obj);
        PointOverlayView card = this.card;
        PointBinding binding = card.binding;
        ((TextView) binding.numberText).setBackgroundResource(R.drawable.marrowfocus);
        ((TextView) binding.numberText).setTextColor(card.getContext().getColor(R.color.white2));
        return f9.t_2.a;
    }
}
