/*
 * Runs the record DAO against the shared AppDatabase.INSTANCE, with every call wrapped in io and
 * the tables emptied before each test. The tests cover the insert, load, update, delete and rename
 * round trips, including a null type and the returned row counts. They also check that inserting
 * with an id that is already stored replaces that row, and that a type column whose text matches
 * no TypePointer constant makes a load fail.
 */
package com.talrevio.tech.autotapper2.data;

import static com.talrevio.tech.autotapper2.screens.Screens.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.talrevio.tech.autotapper2.data.local.db.AppDatabase;
import com.talrevio.tech.autotapper2.data.local.db.PointConfig;
import com.talrevio.tech.autotapper2.data.local.db.Record;
import com.talrevio.tech.autotapper2.data.local.db.RecordDao;
import com.talrevio.tech.autotapper2.data.local.db.TypePointer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The records database, opened through Room as AppDatabase.INSTANCE does. */
@RunWith(RobolectricTestRunner.class)
public class RecordDaoTest {
    /**
     * The DAO comes from the shared database instance, so rows persist between tests unless the
     * tables are cleared first.
     */
    private final RecordDao dao = AppDatabase.INSTANCE.recordDao();

    /**
     * With no points the record gets an empty list, as in record("untyped", null).
     */
    static Record record(String name, TypePointer type, PointConfig... points) {
        return new Record(name, type, Arrays.asList(points));
    }

    @Before
    public void empty() throws Exception {
        // Empties every table before each test so that counts such as size() == 3 start from zero.
        io(() -> { AppDatabase.INSTANCE.clearAllTables(); return null; });
    }

    @Test
    public void recordsSurviveEveryOperation() throws Exception {
        Record swipe = record("swipe", TypePointer.MultiPoint, new PointConfig(10, 20, 300, true, false),
                new PointConfig(30, 40, 2000, false, true));
        long id = io(() -> dao.insertRecord(swipe));
        io(() -> dao.insertRecord(record("tap", TypePointer.SinglePoint, new PointConfig(5, 6, 100, false, false))));
        io(() -> dao.insertRecord(record("untyped", null)));

        Record loaded = io(() -> dao.loadRecordByName("swipe"));
        assertEquals(swipe, loaded);
        assertEquals(id, loaded.getId());
        // A null type is stored and loaded back as null.
        assertNull(io(() -> dao.loadRecordByName("untyped")).getType());
        assertEquals(3, io(() -> dao.loadAllRecords()).size());

        Record changed = new Record("swipe2", TypePointer.SinglePoint, Collections.singletonList(new PointConfig(1, 1, 50, false, false)));
        // Giving the new record the stored id makes the update rewrite that row, including its
        // name, so it is found as swipe2 afterwards.
        changed.setId(id);
        io(() -> { dao.updateRecord(changed); return null; });
        assertEquals(changed, io(() -> dao.loadRecordByName("swipe2")));

        io(() -> { dao.deleteRecord(changed); return null; });
        assertNull(io(() -> dao.loadRecordByName("swipe2")));
        // deleteRecordByName returns the number of rows removed: one for tap.
        assertEquals(1, (int) io(() -> dao.deleteRecordByName("tap")));
        List<Record> left = io(() -> dao.loadAllRecords());
        assertEquals(1, left.size());
        assertEquals("untyped", left.get(0).getName());
    }

    @Test
    public void idZeroInsertsGetNewIdsWhileAKnownIdIsReplaced() throws Exception {
        long first = io(() -> dao.insertRecord(record("a", TypePointer.SinglePoint)));
        long second = io(() -> dao.insertRecord(record("b", TypePointer.SinglePoint)));
        // A record left at id 0 gets a fresh positive id on insert, and each insert gets a
        // different one.
        assertTrue(first > 0);
        assertNotEquals(first, second);
        Record replacement = record("c", TypePointer.MultiPoint);
        replacement.setId(first);
        // Inserting with the id of a stored row replaces that row and returns the same id, so the
        // count stays at 2 and a is gone.
        assertEquals(first, (long) io(() -> dao.insertRecord(replacement)));
        assertEquals(2, io(() -> dao.loadAllRecords()).size());
        assertNull(io(() -> dao.loadRecordByName("a")));
    }

    @Test
    public void renameChangesOnlyAnExistingName() throws Exception {
        io(() -> dao.insertRecord(record("old", TypePointer.SinglePoint)));
        // updateName returns the number of rows changed: 0 when no record has the old name and 1
        // after the rename.
        assertEquals(0, (int) io(() -> dao.updateName("missing", "new")));
        assertEquals(1, (int) io(() -> dao.updateName("old", "new")));
        assertNull(io(() -> dao.loadRecordByName("old")));
        assertEquals(TypePointer.SinglePoint, io(() -> dao.loadRecordByName("new")).getType());
    }

    @Test
    public void unknownTypeTextFailsTheLoad() throws Exception {
        io(() -> {
            AppDatabase.INSTANCE.getOpenHelper().getWritableDatabase()
                    .execSQL("INSERT INTO Record (name, type, pointConfigs) VALUES ('x', 'singlepoint', '[]')");
            return null;
        });
        // The failure surfaces as IllegalArgumentException from the load, not from the insert.
        assertThrows(IllegalArgumentException.class, () -> io(() -> dao.loadAllRecords()));
    }
}
