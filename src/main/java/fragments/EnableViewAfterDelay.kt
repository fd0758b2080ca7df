/*
 * A suspend block that waits delayMs without blocking the thread, then sets the view enabled
 * again.
 */
package fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Coroutine block: waits [delayMs], then enables [view] again. */
class EnableViewAfterDelay(private val delayMs: Long, private val view: View, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        // Skipped if the coroutine is cancelled during the wait, because delay then throws instead
        // of returning.
        view.isEnabled = true
    }
}
