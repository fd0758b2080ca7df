/*
 * After five seconds on the splash screen, turns on app-open ads, then either navigates premium
 * users straight to the dashboard or gives the activity and a SplashNavigator to the app-open ad
 * manager.
 */
package app.presentation.actions

import app.ui.util.ViewUtils
import com.talrevio.tech.autotapper2.di.App
import com.talrevio.tech.autotapper2.presentation.fragments.SplashFragment
import com.powermenu.menu.R
import kotlinx.coroutines.delay

suspend fun splashTimeoutTask(fragment: SplashFragment) {
    delay(5000L)
    // The flag is set before the premium check, so premium users get it too.
    App.canShowAppOpenAd = true

    if (App.isPremium) {
        ViewUtils.navigateSafely(
            fragment,
            R.id.action_splashFragment_to_dashboardFragment,
            R.id.splashFragment,
            null
        )
    } else {
        // If App.instance is null, no ad is shown and this code does not navigate.
        App.instance?.appOpenAdManager?.show(
            fragment.requireActivity(),
            navigator = SplashNavigator(fragment)
        )
    }
}
