/*
 * Loads every saved record on the caller's dispatcher, copies them into a mutable list, then hands
 * that list to scriptListUpdater on the main thread.
 */
package app.presentation.actions

import com.talrevio.tech.autotapper2.data.local.db.AppDatabase
import com.talrevio.tech.autotapper2.presentation.fragments.SavedScriptsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun savedScriptsLoadTask(fragment: SavedScriptsFragment) {
    val savedRecords = AppDatabase.INSTANCE.recordDao().loadAllRecords().toMutableList()

    withContext(Dispatchers.Main) {
        scriptListUpdater(savedRecords, fragment)
    }
}
