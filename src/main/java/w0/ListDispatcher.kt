/*
 * Passes the whole list and the receiving host to processAll along with FloatPanelView's
 * processor.
 */
package w0

/** Hands the list and this store to [u7.ItemProcessor.processAll], which runs the list as the store's migrations. */
suspend fun androidx.datastore.core.DataStore<Any?>.ListDispatcher(migrations: List<Any?>) {
    u7.ItemProcessor.processAll(migrations as List<androidx.datastore.core.DataMigration<Any?>>, this)
}
