/*
 * After a 1.2 second pause, may show a rating dialog over the dashboard, built with a
 * DashboardRatingCallback. It appears only when the fragment has arguments, ads are enabled, the
 * stored hasRatedBefore flag is false and the activity is at least RESUMED.
 */
package app.presentation.actions

import androidx.lifecycle.Lifecycle
import u8.MainScreen
import u8.RatingDialogStyle
import app.helpers.PreferenceStore
import com.talrevio.tech.autotapper2.di.App
import com.talrevio.tech.autotapper2.presentation.fragments.DashboardFragment
import kotlinx.coroutines.delay

suspend fun dashboardRatingTask(fragment: DashboardFragment) {
    delay(1200L)

    // Null arguments skip the prompt entirely.
    fragment.arguments?.let { arguments ->
        // The flag is read, but the prompt does not depend on its value
        arguments.getBoolean("comingAfterDisconnect")
        if (App.isAdsEnabled) {
            val hasRatedBefore = PreferenceStore.preferences?.getBoolean("hasRatedBefore", false) as Boolean
            if (!hasRatedBefore) {
                MainScreen(DashboardRatingCallback(fragment), RatingDialogStyle.DEFAULT).apply {
                    if (isAdded) dismiss()
                }.also { dialog ->
                    fragment.requireActivity().apply {
                        (supportFragmentManager)?.let {
                            // Showing only at RESUMED or later keeps the dialog transaction from
                            // being committed after the activity has saved its state.
                            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                                dialog.show(it, dialog.TAG)
                            }
                        }
                    }
                }
            }
        }
    }
}
