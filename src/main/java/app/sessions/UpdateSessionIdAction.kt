/*
 * Writes a new session id into the stored data when invoked. An IOException is logged as a warning
 * and not thrown to callers.
 */
package app.sessions

import android.util.Log
import java.io.IOException
import androidx.datastore.preferences.core.edit

class UpdateSessionIdAction(private val dataStore: SessionDataStore, private val sessionId: String) {


    suspend operator fun invoke() {
        try {
            // This local shadows the constructor property and holds the store reached through its
            // context.
            val dataStore = dataStore.context.dataStore
            dataStore.edit(sessionIdUpdate(sessionId))
        } catch (ex: IOException) {
            Log.w("FirebaseSessionsRepo", "Failed to update session Id: $ex")
        }
    }
}
