/*
 * Passes the whole list and the receiving host to processAll along with FloatPanelView's
 * processor.
 */
package w0

/** 把列表与当前接收者交给 [FloatPanelView.processor] 处理。 */
suspend fun androidx.datastore.core.DataStore<Any?>.ListDispatcher(migrations: List<Any?>) {
    u7.ItemProcessor.processAll(migrations as List<androidx.datastore.core.DataMigration<Any?>>, this)
}
