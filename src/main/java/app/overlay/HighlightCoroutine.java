/*
 * Marks a point view as focused by switching its number label to the focus background with the
 * white2 text colour. ResetHighlightCoroutine applies the same colour with the plain background,
 * so between them only the background changes. i makes a fresh copy through l and runs o at once.
 * o touches views, so it needs to run where the point view's UI may be changed.
 */
package app.overlay;

import android.widget.TextView;

import com.powermenu.menu.R;
import app.databinding.PointBinding;

public final class HighlightCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PointOverlayView card;

    public HighlightCoroutine(PointOverlayView pointOverlayView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.card = pointOverlayView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HighlightCoroutine coroutine = (HighlightCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy keeps the same card; only the continuation is new.
        return new HighlightCoroutine(this.card, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        PointOverlayView card = this.card;
        PointBinding binding = card.binding;
        ((TextView) binding.numberText).setBackgroundResource(R.drawable.marrowfocus);
        ((TextView) binding.numberText).setTextColor(card.getContext().getColor(R.color.white2));
        return kotlin.Unit.INSTANCE;
    }
}
