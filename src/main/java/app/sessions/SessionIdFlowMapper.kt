/*
 * Turns each emitted value into a SessionIdValue read from sessionIdPreferenceKey and passes it to
 * the upstream collector.
 */
package app.sessions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SessionIdFlowMapper(private val upstream: FlowCollector<SessionIdValue>, private val dataStore: SessionDataStore) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        upstream.emit(SessionIdValue(id = value[SessionDataKeys.sessionIdPreferenceKey]))
    }
}
