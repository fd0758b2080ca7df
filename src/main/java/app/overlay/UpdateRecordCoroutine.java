/*
 * Replaces the first record in a RecordAdapter's list whose name matches a given name with a new
 * Record, then notifies the adapter about that one row. i builds a fresh instance through l and
 * runs o directly with a unit value, and o does all the work without suspending. When no name
 * matches, neither the list nor the adapter is touched.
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

public final class UpdateRecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Record record;
    public final RecordAdapter adapter;
    public final String name;

    public UpdateRecordCoroutine(Record record, RecordAdapter recordAdapter, String str, Continuation continuation) {
        super(2, continuation);
        this.record = record;
        this.adapter = recordAdapter;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateRecordCoroutine coroutine = (UpdateRecordCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordAdapter recordAdapter = this.adapter;
        String str = this.name;
        return new UpdateRecordCoroutine(this.record, recordAdapter, str, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecordAdapter recordAdapter = this.adapter;
        // i ends at -1 if the scan finds no match. For names [a, b], searching "c" gives -1, while
        // searching "b" stops at index 1.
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
            // Only that row is rebound. The new record's name may differ from the searched name,
            // which renames the entry in place.
            recordAdapter.records.set(i, this.record);
            recordAdapter.notifyItemChanged(i);
        }
        return Unit.INSTANCE;
    }
}
