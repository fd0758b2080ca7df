/*
 * Swaps a new Record into a RecordAdapter at the first row whose name matches the given name, and
 * refreshes only that row. i builds a fresh instance through l and then runs o straight away with
 * a unit value. o scans the list, replaces the match and calls notifyItemChanged. If no name
 * matches, nothing changes.
 */
package app.overlay;

import com.talrevio.tech.autotapper2.data.local.db.Record;

import java.util.Iterator;

public final class UpdateRecordAltCoroutine extends k9.g_2 implements q9.p_2 {
    public final Record record;
    public final RecordAdapter adapter;
    public final String name;

    public UpdateRecordAltCoroutine(Record record, RecordAdapter recordAdapter, String str, i9.e_2 continuation) {
        super(2, continuation);
        this.record = record;
        this.adapter = recordAdapter;
        this.name = str;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        UpdateRecordAltCoroutine coroutine = (UpdateRecordAltCoroutine) l((aa.y_2) obj, (i9.e_2) obj2);
        f9.t_2 unit = f9.t_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final i9.e_2 l(Object obj, i9.e_2 continuation) {
        RecordAdapter recordAdapter = this.adapter;
        String str = this.name;
        return new UpdateRecordAltCoroutine(this.record, recordAdapter, str, continuation);
    }

    @Override
    public final Object o(Object obj) {
        j9.a_2 coroutineSingletons = j9.a_2.COROUTINE_SUSPENDED;
        pa.a_2.G(obj);
        RecordAdapter recordAdapter = this.adapter;
        // The index ends at -1 when no record matches. Searching "x" in [x, y] gives 0; searching
        // "z" gives -1 and skips the update.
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
            // The new record takes the old one's slot, so the list keeps its length and order.
            recordAdapter.records.set(i, this.record);
            recordAdapter.notifyItemChanged(i);
        }
        return f9.t_2.a;
    }
}
