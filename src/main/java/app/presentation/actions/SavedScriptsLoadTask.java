/*
 * Wraps savedScriptsLoadTask as a launch block. The fragment is captured once, and the
 * constructor's continuation argument is not stored. Each call to invoke forwards the fragment and
 * the running coroutine's continuation and returns the function's result, which may be the
 * suspension marker.
 */
package app.presentation.actions;

import com.talrevio.tech.autotapper2.presentation.fragments.SavedScriptsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine body that SavedScriptsFragment launches: runs savedScriptsLoadTask. */
public final class SavedScriptsLoadTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SavedScriptsFragment fragment;

    public SavedScriptsLoadTask(SavedScriptsFragment fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SavedScriptsLoadTaskKt.savedScriptsLoadTask(fragment, continuation);
    }
}
