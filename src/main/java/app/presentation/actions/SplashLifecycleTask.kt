/*
 * Runs the splash timeout each time the view reaches RESUMED and cancels it when the view drops
 * below, so leaving early restarts the full wait.
 */
package app.presentation.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.talrevio.tech.autotapper2.presentation.fragments.SplashFragment

suspend fun splashLifecycleTask(fragment: SplashFragment) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        splashTimeoutTask(fragment)
    }
}
