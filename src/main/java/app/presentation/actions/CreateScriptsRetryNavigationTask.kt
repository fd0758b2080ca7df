/*
 * Behaves the same as the non-retry task: a 300 ms pause, then the same navigateSafely call to the
 * connected screen with no arguments.
 */
package app.presentation.actions

import app.ui.util.ViewUtils
import com.talrevio.tech.autotapper2.presentation.fragments.CreateScriptsFragment
import com.powermenu.menu.R
import kotlinx.coroutines.delay

suspend fun createScriptsRetryNavigationTask(fragment: CreateScriptsFragment) {
    delay(300L)
    ViewUtils.navigateSafely(
        fragment,
        R.id.action_createScriptsFragment_to_connectedFragment2,
        R.id.createScriptsFragment,
        null
    )
}
