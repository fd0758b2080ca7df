/*
 * When run, it stops playback through FloatOverlayManager and logs "stopped" against the scope it
 * was started with. l puts the received object into scope on a fresh instance, and o reads it back
 * from there. Because i always goes through l, each run has its own instance and scope.
 */
package app.overlay;

import app.ui.util.ViewUtils;

public final class StopAutoTapCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by l; o casts it to aa.y_2, so it must hold a scope before o runs.
     */
    public Object scope;

    public StopAutoTapCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StopAutoTapCoroutine coroutine = (StopAutoTapCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The arity is always 2 here, whatever this instance was built with.
        StopAutoTapCoroutine coroutine = new StopAutoTapCoroutine(2, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        FloatOverlayManager manager = FloatOverlayManager.INSTANCE;
        FloatOverlayManager.stopPlaying();
        ViewUtils.logDebug(coroutineScope, "stopped");
        return kotlin.Unit.INSTANCE;
    }
}
