/*
 * When run, it stops playback through FloatOverlayManager and logs "stopped" against the scope it
 * was started with. l puts the received object into scope on a fresh instance, and o reads it back
 * from there. Because i always goes through l, each run has its own instance and scope.
 */
package app.overlay;

import app.ui.util.ViewUtils;

public final class StopAutoTapCoroutine extends k9.g_2 implements q9.p_2 {
    /**
     * Set only by l; o casts it to aa.y_2, so it must hold a scope before o runs.
     */
    public Object scope;

    public StopAutoTapCoroutine(int arity, i9.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        StopAutoTapCoroutine coroutine = (StopAutoTapCoroutine) l((aa.y_2) obj, (i9.e_2) obj2);
        f9.t_2 unit = f9.t_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final i9.e_2 l(Object obj, i9.e_2 continuation) {
        // The arity is always 2 here, whatever this instance was built with.
        StopAutoTapCoroutine coroutine = new StopAutoTapCoroutine(2, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object o(Object obj) {
        j9.a_2 coroutineSingletons = j9.a_2.COROUTINE_SUSPENDED;
        pa.a_2.G(obj);
        aa.y_2 coroutineScope = (aa.y_2) this.scope;
        FloatOverlayManager manager = FloatOverlayManager.INSTANCE;
        FloatOverlayManager.stopPlaying();
        ViewUtils.logDebug(coroutineScope, "stopped");
        return f9.t_2.a;
    }
}
