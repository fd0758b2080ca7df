/*
 * Returns a point view's number label to the plain background, undoing HighlightCoroutine. The
 * text colour stays white2 in both states, so only the background drawable differs. i builds a
 * fresh instance through l with the given continuation and runs o once. o changes views and
 * returns immediately, so it must run where the point view's UI can be updated.
 */
package app.overlay;

import android.widget.TextView;

import com.powermenu.menu.R;
import pointitem.PointBinding;

public final class ResetHighlightCoroutine extends k9.g_2 implements q9.p_2 {
    public final PointOverlayView card;

    public ResetHighlightCoroutine(PointOverlayView pointOverlayView, i9.e_2 continuation) {
        super(2, continuation);
        this.card = pointOverlayView;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ResetHighlightCoroutine coroutine = (ResetHighlightCoroutine) l((aa.y_2) obj, (i9.e_2) obj2);
        f9.t_2 unit = f9.t_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final i9.e_2 l(Object obj, i9.e_2 continuation) {
        // Each run gets its own instance holding the same card.
        return new ResetHighlightCoroutine(this.card, continuation);
    }

    @Override
    public final Object o(Object obj) {
        j9.a_2 coroutineSingletons = j9.a_2.COROUTINE_SUSPENDED;
        pa.a_2.G(obj);
        PointOverlayView card = this.card;
        PointBinding binding = card.binding;
        ((TextView) binding.numberText).setBackgroundResource(R.drawable.marrow);
        ((TextView) binding.numberText).setTextColor(card.getContext().getColor(R.color.white2));
        return f9.t_2.a;
    }
}
