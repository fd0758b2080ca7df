/*
 * Swaps a new Record into a RecordAdapter at the first row whose name matches the given name, and
 * refreshes only that row. i builds a fresh instance through l and then runs o straight away with
 * a unit value. o scans the list, replaces the match and calls notifyItemChanged. If no name
 * matches, nothing changes.
 */
package app.overlay;

import com.talrevio.tech.autotapper2.data.local.db.Record;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateRecordAltCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Record record;
    public final RecordAdapter adapter;
    public final String name;

    public UpdateRecordAltCoroutine(Record record, RecordAdapter recordAdapter, String str, Continuation continuation) {
        super(2, continuation);
        this.record = record;
        this.adapter = recordAdapter;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateRecordAltCoroutine coroutine = (UpdateRecordAltCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordAdapter recordAdapter = this.adapter;
        String str = this.name;
        return new UpdateRecordAltCoroutine(this.record, recordAdapter, str, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecordAdapter recordAdapter = this.adapter;
        // The index ends at -1 when no record matches. Searching "x" in [x, y] gives 0; searching
        // "z" gives -1 and skips the update.
        Iterator it = recordAdapter.records.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(((Record) it.next()).getName(), this.name)) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            // The new record takes the old one's slot, so the list keeps its length and order.
            recordAdapter.records.set(i, this.record);
            recordAdapter.notifyItemChanged(i);
        }
        return Unit.INSTANCE;
    }
}
