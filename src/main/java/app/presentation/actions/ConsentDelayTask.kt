/*
 * Waits 500 ms, then navigates up from the consent screen through the fragment's NavController.
 */
package app.presentation.actions

import com.talrevio.tech.autotapper2.presentation.fragments.ConsentFragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.delay

suspend fun consentDelayTask(fragment: ConsentFragment) {
    delay(500L)
    NavHostFragment.findNavController(fragment).navigateUp()
}
