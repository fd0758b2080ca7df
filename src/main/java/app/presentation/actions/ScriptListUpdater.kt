package app.presentation.actions

import android.view.View
import app.overlay.RecordAdapter
import com.talrevio.tech.autotapper2.data.local.db.Record
import com.talrevio.tech.autotapper2.presentation.fragments.SavedScriptsFragment

/** Shows the loaded records in the saved-scripts list, or the empty state when there are none. */
fun scriptListUpdater(records: MutableList<Record>, fragment: SavedScriptsFragment) {
    if (fragment.view == null) return
    val adapter = RecordAdapter(fragment.requireActivity(), ArrayList(records), false, fragment, 16)
    fragment.scriptsAdapter = adapter
    fragment.binding.scriptsRecyclerView.adapter = adapter
    fragment.binding.whenNoItemsAvailable.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
}
