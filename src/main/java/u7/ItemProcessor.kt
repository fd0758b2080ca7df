package u7

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore

/** Runs DataStore migrations over a store's data (as DataStoreFactory.create does on first read), then every applied migration's cleanUp. */
object ItemProcessor {
    suspend fun <T> processAll(migrations: List<DataMigration<T>>, store: DataStore<T>) {
        val cleanUps = mutableListOf<suspend () -> Unit>()
        store.updateData { startingData ->
            migrations.fold(startingData) { data, migration ->
                if (migration.shouldMigrate(data)) {
                    cleanUps.add { migration.cleanUp() }
                    migration.migrate(data)
                } else data
            }
        }
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            try { cleanUp() } catch (e: Throwable) { failure?.addSuppressed(e) ?: run { failure = e } }
        }
        failure?.let { throw it }
    }
}
