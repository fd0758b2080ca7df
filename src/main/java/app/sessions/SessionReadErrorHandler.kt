/*
 * Logs a failed read of stored session data and sends a replacement value to the collector, so the
 * flow goes on instead of ending.
 */
package app.sessions

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

internal class SessionReadErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        Log.e(TAG, "Error reading stored session data.", error)
        collector.emit(emptyPreferences())
    }

    companion object {
        private const val TAG = "FirebaseSessionsRepo"
    }
}
