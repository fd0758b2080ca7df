/*
 * Replaces the first record in a RecordAdapter's list whose name matches a given name with a new
 * Record, then notifies the adapter about that one row. i builds a fresh instance through l and
 * runs o directly with a unit value, and o does all the work without suspending. When no name
 * matches, neither the list nor the adapter is touched.
 */
package app.overlay;

import com.talrevio.tech.autotapper2.data.local.db.Record;

import java.util.Iterator;

public final class UpdateRecordCoroutine extends k9.g_2 implements q9.p_2 {
    public final Record record;
    public final RecordAdapter adapter;
    public final String name;

    public UpdateRecordCoroutine(Record record, RecordAdapter recordAdapter, String str, i9.e_2 continuation) {
        super(2, continuation);
        this.record = record;
        this.adapter = recordAdapter;
        this.name = str;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        UpdateRecordCoroutine coroutine = (UpdateRecordCoroutine) l((aa.y_2) obj, (i9.e_2) obj2);
        f9.t_2 unit = f9.t_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final i9.e_2 l(Object obj, i9.e_2 continuation) {
        RecordAdapter recordAdapter = this.adapter;
        String str = this.name;
        return new UpdateRecordCoroutine(this.record, recordAdapter, str, continuation);
    }

    @Override
    public final Object o(Object obj) {
        j9.a_2 coroutineSingletons = j9.a_2.COROUTINE_SUSPENDED;
        pa.a_2.G(obj);
        RecordAdapter recordAdapter = this.adapter;
        // i ends at -1 if the scan finds no match. For names [a, b], searching "c" gives -1, while
        // searching "b" stops at index 1.
        Iterator it = recordAdapter.records.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (g9.j_2.e(((Record) it.next()).getName(), this.name)) {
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
        return f9.t_2.a;
    }
}
