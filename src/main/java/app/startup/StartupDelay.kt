/*
 * Waits three seconds, then allows the app-open ad to be shown.
 */
package app.startup

import com.talrevio.tech.autotapper2.di.App
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun startupDelay() {
    delay(3.seconds)
    App.canShowAppOpenAd = true
}
