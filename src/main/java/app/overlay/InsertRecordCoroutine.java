/*
 * Stores a Record on the thread it runs on (IO), then on the main thread puts it at the top of the
 * adapter's list and runs onInserted.
 */
package app.overlay;

import android.os.Handler;
import android.os.Looper;

import com.talrevio.tech.autotapper2.data.local.db.AppDatabase;
import com.talrevio.tech.autotapper2.data.local.db.Record;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InsertRecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Record record;
    public final RecordAdapter adapter;
    public final Function0 onInserted;

    public InsertRecordCoroutine(Record record, RecordAdapter adapter, Continuation continuation, Function0 onInserted) {
        super(2, continuation);
        this.record = record;
        this.adapter = adapter;
        this.onInserted = onInserted;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance tied to the given continuation and runs its body at once; the
        // body never suspends, so it finishes within this call.
        return ((InsertRecordCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new InsertRecordCoroutine(record, adapter, continuation, onInserted);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any database work.
        ResultKt.throwOnFailure(obj);
        // The insert runs on the calling thread and the id it returns is written back to the
        // record.
        record.setId(AppDatabase.INSTANCE.recordDao().insertRecord(record));
        // Adapter changes are posted to the main looper; inserting at 0 puts the newest record
        // first, and onInserted runs only after the row is in.
        new Handler(Looper.getMainLooper()).post(() -> {
            adapter.records.add(0, record);
            adapter.notifyItemInserted(0);
            onInserted.invoke();
        });
        return Unit.INSTANCE;
    }
}
