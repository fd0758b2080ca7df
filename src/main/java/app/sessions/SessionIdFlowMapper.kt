/*
 * Turns each emitted value into a SessionIdValue read from sessionIdPreferenceKey and passes it to
 * the upstream collector.
 */
package app.sessions

import da.c_2
import z0.g_2

internal class SessionIdFlowMapper(private val upstream: c_2<SessionIdValue>, private val dataStore: SessionDataStore) :
    c_2<g_2> {
    override suspend fun a(value: g_2) {
        upstream.a(SessionIdValue(id = value.a(SessionDataKeys.sessionIdPreferenceKey)))
    }
}
