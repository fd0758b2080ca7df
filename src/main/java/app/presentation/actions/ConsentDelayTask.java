/*
 * Wraps the suspend function consentDelayTask in the Function2 shape that a coroutine launch
 * takes, so Java code can start it for a ConsentFragment. invoke passes on only the fragment and
 * the continuation it receives. The completion given to the constructor is not stored.
 */
package app.presentation.actions;

import com.talrevio.tech.autotapper2.presentation.fragments.ConsentFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body handed to launch: runs the suspend function consentDelayTask (ConsentDelayTask.kt) for the fragment. */
public final class ConsentDelayTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ConsentFragment fragment;

    public ConsentDelayTask(ConsentFragment fragment, Continuation<? super Unit> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // When consentDelayTask suspends, it returns the suspension marker, and the Object return
        // type lets launch receive that marker unchanged.
        return ConsentDelayTaskKt.consentDelayTask(fragment, continuation);
    }
}
