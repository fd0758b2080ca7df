/*
 * Wraps the suspend function createScriptsNavigationTask as a Function2 block for a coroutine
 * launch from Java. invoke calls it with the stored CreateScriptsFragment and the continuation
 * that launch supplies, and returns its result, which may be the suspension marker.
 */
package app.presentation.actions;

import com.talrevio.tech.autotapper2.presentation.fragments.CreateScriptsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body handed to launch: runs the suspend function createScriptsNavigationTask (CreateScriptsNavigationTask.kt) for the fragment. */
public final class CreateScriptsNavigationTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CreateScriptsFragment fragment;

    public CreateScriptsNavigationTask(CreateScriptsFragment fragment, Continuation<? super Unit> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return CreateScriptsNavigationTaskKt.createScriptsNavigationTask(fragment, continuation);
    }
}
