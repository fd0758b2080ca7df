/*
 * Waits 300 ms, then navigates from the create-scripts screen to the connected screen, passing the
 * create-scripts destination id and no arguments to ViewUtils.navigateSafely.
 */
package app.presentation.actions

import app.ui.util.ViewUtils
import com.talrevio.tech.autotapper2.presentation.fragments.CreateScriptsFragment
import com.powermenu.menu.R
import kotlinx.coroutines.delay

suspend fun createScriptsNavigationTask(fragment: CreateScriptsFragment) {
    delay(300L)
    ViewUtils.navigateSafely(
        fragment,
        R.id.action_createScriptsFragment_to_connectedFragment2,
        R.id.createScriptsFragment,
        null
    )
}
