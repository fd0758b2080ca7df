/*
 * Waits 500 ms, then passes the fragment to c9.c_2.p and calls o on its result.
 */
package app.presentation.actions

import com.talrevio.tech.autotapper2.presentation.fragments.ConsentFragment
import kotlinx.coroutines.delay

suspend fun consentDelayTask(fragment: ConsentFragment) {
    delay(500L)
    c9.c_2.p(fragment).o()
}
