/*
 * Returns a point view's number label to the plain background, undoing HighlightCoroutine. The
 * text colour stays white2 in both states, so only the background drawable differs. i builds a
 * fresh instance through l with the given continuation and runs o once. o changes views and
 * returns immediately, so it must run where the point view's UI can be updated.
 */
package app.overlay;

import android.widget.TextView;

import com.powermenu.menu.R;
import app.databinding.PointBinding;

public final class ResetHighlightCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PointOverlayView card;

    public ResetHighlightCoroutine(PointOverlayView pointOverlayView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.card = pointOverlayView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetHighlightCoroutine coroutine = (ResetHighlightCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets its own instance holding the same card.
        return new ResetHighlightCoroutine(this.card, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        PointOverlayView card = this.card;
        PointBinding binding = card.binding;
        ((TextView) binding.numberText).setBackgroundResource(R.drawable.marrow);
        ((TextView) binding.numberText).setTextColor(card.getContext().getColor(R.color.white2));
        return kotlin.Unit.INSTANCE;
    }
}
