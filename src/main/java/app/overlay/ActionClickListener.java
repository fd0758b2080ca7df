/*
 * Handles two unrelated clicks, chosen by the mode that each constructor fixes. Mode 0 saves the
 * points now on screen as a named Record. Mode 1 opens a seconds popup for an image view. The
 * fields view, adapter and windowManager are shared between the modes, so their runtime types
 * depend on which constructor ran, and onClick casts them back to match. For saving, the name
 * comes from the EditText and the points from FloatOverlayManager.pointViews. Once the checks
 * pass, an InsertRecordCoroutine is launched on the adapter's updateScope, carrying a
 * SaveSettingsTask built from the context and window manager.
 */
package app.overlay;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.presentation.actions.SaveSettingsTask;
import app.ui.util.ViewUtils;
import callbacks.BillingCallbacks;
import com.talrevio.tech.autotapper2.data.local.db.Record;
import com.talrevio.tech.autotapper2.data.local.db.TypePointer;
import com.talrevio.tech.autotapper2.di.App;
import com.powermenu.menu.R;
import logging.AppLog;
import popup.PopupBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 means save a record and 1 means show the seconds popup; only the constructors set it, so
     * it cannot change after construction.
     */
    public final int mode;
    public final Context context;
    public final View view;
    /**
     * Holds a RecordAdapter in mode 0 and an r9.o_2 in mode 1; windowManager likewise holds either
     * a WindowManager or a TextView.
     */
    public final Object adapter;
    public final Object windowManager;

    /**
     * Builds the popup variant; the image view is stored in view and the text view in
     * windowManager.
     */
    public ActionClickListener(Context context, ImageView imageView, kotlin.jvm.internal.Ref.BooleanRef mutableFlag, TextView textView) {
        this.mode = 1;
        this.context = context;
        this.view = imageView;
        this.adapter = mutableFlag;
        this.windowManager = textView;
    }

    /**
     * Builds the save variant used by the record name dialog.
     */
    public ActionClickListener(EditText editText, Context context, RecordAdapter recordAdapter, WindowManager windowManager) {
        this.mode = 0;
        this.view = editText;
        this.context = context;
        this.adapter = recordAdapter;
        this.windowManager = windowManager;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Context context = this.context;
        Object fVar = this.windowManager;
        Object adapter = this.adapter;
        View wrapper = this.view;
        switch (i) {
            case 0:
                EditText editText = (EditText) wrapper;
                RecordAdapter recordAdapter = (RecordAdapter) adapter;
                WindowManager wrapperInt = (WindowManager) fVar;
                CharSequence charSequence = null;
                // A null EditText is treated like an empty name, so the toast shows and nothing is
                // saved.
                if (editText != null) {
                    charSequence = editText.getText();
                }
                if (charSequence == null || charSequence.length() == 0) {
                    Toast.makeText(context, "The name cannot be empty.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The points always come from the shared overlay list, not from anything passed to
                // this listener; with no points on screen, the save is refused.
                CopyOnWriteArrayList cp = FloatOverlayManager.pointViews;
                if (cp.isEmpty()) {
                    Toast.makeText(context, "The points cannot be empty.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // editText must be non-null here, because a null field returned above, so valueOf
                // never produces the text "null".
                String valueOf = String.valueOf(editText != null ? editText.getText() : null);
                boolean singlePoint = App.hasShownSplash;
                FloatOverlayManager manager = FloatOverlayManager.INSTANCE;
                TypePointer type;
                // The type follows the global App.singlePointMode flag, not the number of points:
                // three points saved while the flag is true are still stored as SinglePoint.
                if (singlePoint) {
                    ViewUtils.logValue("true", manager, "AutoTapperLogs");
                    type = TypePointer.SinglePoint;
                } else {
                    ViewUtils.logValue("nottrue", manager, "AutoTapperLogs");
                    type = TypePointer.MultiPoint;
                }
                ArrayList arrayList = new ArrayList(cp.size());
                // Iterating a CopyOnWriteArrayList walks a snapshot, so point views added or
                // removed during the copy do not disturb it; configs keep the on-screen order.
                for (PointOverlayView pointOverlayView : (CopyOnWriteArrayList<PointOverlayView>) cp) {
                    arrayList.add(pointOverlayView.getPointConfig());
                }
                ArrayList pointConfigs = new ArrayList(arrayList);
                Record record = new Record(valueOf, type, pointConfigs);
                SaveSettingsTask onInserted = new SaveSettingsTask(3, context, wrapperInt);
                AppLog.log("Prepare to insert Record: " + record);
                // A record is rejected if g9.j_2.e returns true for its name and any existing
                // name. An empty Collection skips the scan, and a non-Collection iterable is
                // always scanned.
                Iterable iterable = (Iterable) recordAdapter.records;
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (java.util.Objects.equals(((Record) it.next()).getName(), record.getName())) {
                            AppLog.log("A record with the name has already existed.");
                            // This toast uses the adapter's context rather than the listener's.
                            Toast.makeText(recordAdapter.context, "A record with the name has already existed.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // The insert is handed to g9.j_2.V with the scope from updateScope.getValue(), and
                // onClick returns at once without waiting, so the list changes later.
                kotlinx.coroutines.BuildersKt.launch((androidx.lifecycle.LifecycleCoroutineScope) recordAdapter.updateScope.getValue(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertRecordCoroutine(record, recordAdapter, null, onInserted));
                return;
            default:
                // Every mode other than 0 lands here; the flag and text view go to a
                // BillingCallbacks with code 5, and the popup is shown for the image view.
                ImageView view0 = (ImageView) wrapper;
                kotlin.jvm.internal.Ref.BooleanRef flag = (kotlin.jvm.internal.Ref.BooleanRef) adapter;
                TextView text = (TextView) fVar;
                new PopupBuilder(context, R.layout.pop_up_seconds, new BillingCallbacks(5, flag, text)).showAt(view0);
                return;
        }
    }
}
