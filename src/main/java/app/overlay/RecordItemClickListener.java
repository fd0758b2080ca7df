/*
 * Handles clicks on one saved-script row of RecordAdapter. A card click marks the row selected
 * and, when the accessibility service is enabled, hands the record's points to FloatOverlayManager
 * and starts FloatWindowService; otherwise it offers to open settings. An options click shows a
 * menu whose rename and delete change the database on IO through the adapter's update scope, then
 * update the adapter's list on the main thread.
 */
package app.overlay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AccessibilityHelper;
import app.presentation.actions.PermissionDialogClickListener;

import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.data.local.db.AppDatabase;
import com.talrevio.tech.autotapper2.data.local.db.Record;
import com.talrevio.tech.autotapper2.presentation.fragments.SavedScriptsFragment;
import com.talrevio.tech.autotapper2.service.FloatWindowService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Clicks on a saved-script row. The card (built with the index first) selects the row and plays
 * its record; the options icon (built with the adapter first) opens the rename / delete menu.
 */
public final class RecordItemClickListener implements View.OnClickListener {
    private final boolean options;
    private final RecordViewHolder holder;
    private final RecordAdapter adapter;

    /**
     * Index-first argument order selects card mode; the position argument is not kept, as the row
     * is looked up at click time.
     */
    public RecordItemClickListener(int position, RecordViewHolder holder, RecordAdapter adapter) {
        this.options = false;
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Adapter-first order selects options mode.
     */
    public RecordItemClickListener(RecordAdapter adapter, RecordViewHolder holder, int position) {
        this.options = true;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The live adapter position is read per click, since earlier deletes shift rows; a row
        // being removed reports NO_POSITION and is ignored.
        int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        Record record = (Record) adapter.records.get(pos);
        if (options) {
            PopupMenu menu = new PopupMenu(adapter.context, view);
            menu.inflate(R.menu.record_options);
            // Any item other than rename deletes.
            menu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.renameRecord) {
                    rename(record);
                } else {
                    delete(record);
                }
                return true;
            });
            menu.show();
            return;
        }
        adapter.selectedPosition = pos;
        // A full refresh redraws both the previously and newly selected rows.
        adapter.notifyDataSetChanged();
        Context context = adapter.context;
        // Without the service nothing is played; the dialog's button goes to
        // PermissionDialogClickListener.
        if (!AccessibilityHelper.isAccessibilityServiceEnabled()) {
            new AlertDialog.Builder(context)
                    .setMessage(R.string.accessibility_needed)
                    .setPositiveButton(R.string.open_settings, new PermissionDialogClickListener(adapter, 1))
                    .show();
            return;
        }
        // showFloatPanel places these points the next time it runs and then clears them.
        FloatOverlayManager.pendingPoints = record.getPointConfigs();
        ContextCompat.startForegroundService(context, new Intent(context, FloatWindowService.class));
    }

    private void rename(Record record) {
        EditText input = new EditText(adapter.context);
        input.setText(record.getName());
        new AlertDialog.Builder(adapter.context)
                .setTitle(R.string.rename)
                .setView(input)
                .setPositiveButton(R.string.rename, (dialog, which) -> {
                    String oldName = record.getName();
                    String newName = input.getText().toString().trim();
                    // A name that is blank after trimming closes the dialog with no change.
                    if (newName.isEmpty()) {
                        return;
                    }
                    // The renamed copy keeps the original id so it matches the stored row.
                    Record renamed = new Record(newName, record.getType(), record.getPointConfigs());
                    renamed.setId(record.getId());
                    // The stored row is renamed by its old name on IO, then UpdateRecordCoroutine
                    // updates the list on main; onUpdatedName runs when that job completes, also
                    // if it fails or is cancelled.
                    onIo(() -> AppDatabase.INSTANCE.recordDao().updateName(oldName, newName),
                            scope -> BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                    new UpdateRecordCoroutine(renamed, adapter, oldName, null))
                                    .invokeOnCompletion(cause -> {
                                        adapter.onUpdatedName.invoke();
                                        return Unit.INSTANCE;
                                    }));
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void delete(Record record) {
        onIo(() -> AppDatabase.INSTANCE.recordDao().deleteRecordByName(record.getName()),
                scope -> BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> {
                    // Looked up by record rather than by the clicked position, since the list may
                    // have changed while the delete ran.
                    int at = adapter.records.indexOf(record);
                    if (at != -1) {
                        adapter.records.remove(at);
                        adapter.notifyItemRemoved(at);
                        // Keeps the selection on the same record: with row 4 selected and row 2
                        // deleted, the selection becomes 3; deleting the selected row clears it.
                        if (adapter.selectedPosition == at) {
                            adapter.selectedPosition = -1;
                        } else if (adapter.selectedPosition > at) {
                            adapter.selectedPosition--;
                        }
                    }
                    // The empty-list message is only shown when the adapter belongs to
                    // SavedScriptsFragment.
                    if (adapter.records.isEmpty() && adapter.fragment instanceof SavedScriptsFragment) {
                        ((SavedScriptsFragment) adapter.fragment).getBinding().whenNoItemsAvailable.setVisibility(View.VISIBLE);
                    }
                    return Unit.INSTANCE;
                }));
    }

    /** Runs the database work on IO on the adapter's scope, then hands that scope to the follow-up. */
    private void onIo(Runnable work, java.util.function.Consumer<CoroutineScope> then) {
        CoroutineScope scope = (CoroutineScope) adapter.updateScope.getValue();
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (s, c) -> {
            work.run();
            // The follow-up gets the same scope and launches its own main-thread job on it after
            // the work returns.
            then.accept(scope);
            return Unit.INSTANCE;
        };
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }
}
