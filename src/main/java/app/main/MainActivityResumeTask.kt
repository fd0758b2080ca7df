package app.main

import app.startup.startupDelay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched on every MainActivity resume: after the startup delay the app-open ad may show again. */
@Suppress("UNUSED_PARAMETER")
class MainActivityResumeTask(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startupDelay()
}
