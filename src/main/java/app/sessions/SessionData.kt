package app.sessions

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/** The session id read from the stored preferences (null when none was stored). */
data class SessionIdValue(val id: String?)

/** The store of session data, reached through [context]'s [dataStore]. */
class SessionDataStore(val context: Context)

object SessionDataKeys {
    val sessionIdPreferenceKey = stringPreferencesKey("session_id")
}

/** The edit that stores [id] as the session id. */
fun sessionIdUpdate(id: String): suspend (MutablePreferences) -> Unit = { it[SessionDataKeys.sessionIdPreferenceKey] = id }

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "session_data")
