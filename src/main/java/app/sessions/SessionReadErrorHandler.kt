/*
 * Logs a failed read of stored session data and sends a replacement value to the collector, so the
 * flow goes on instead of ending.
 */
package app.sessions

import android.util.Log
import da.c_2
import z0.b_2
import z0.g_2

internal class SessionReadErrorHandler {
    suspend operator fun invoke(collector: c_2<g_2>, error: Throwable) {
        Log.e(TAG, "Error reading stored session data.", error)
        val preferences = b_2(true)
        collector.a(preferences)
    }

    companion object {
        private const val TAG = "FirebaseSessionsRepo"
    }
}
