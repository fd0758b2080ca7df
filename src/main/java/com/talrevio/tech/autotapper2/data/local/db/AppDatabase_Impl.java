/*
 * A hand-written counterpart of Room's implementation for a database with one Record table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates or drops that table and stores the
 * identity hash in Room's master table. The delegate does not check the schema. recordDao builds
 * its DAO lazily once and shares it, while clearAllTables deletes every row inside a transaction.
 */
package com.talrevio.tech.autotapper2.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** What Room's annotation processor would generate for AppDatabase (no processor runs in this build). */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * This value is passed as both the identity and legacy hash and is written to the master
     * table. RoomOpenHelper compares it with the stored hash on open, so it must stay in step with
     * the schema already on disk.
     */
    private static final String IDENTITY_HASH = "5f1d0c3e9b7a4e2d8c6b1a0f3e2d4c5b";

    /**
     * volatile makes a DAO published under the lock in recordDao visible to threads that read it
     * without the lock.
     */
    private volatile RecordDao _recordDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 matches the version declared on AppDatabase.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // name and pointConfigs are NOT NULL, type may be null, and id is assigned
                // automatically when inserted as null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Record` (`name` TEXT NOT NULL, `type` TEXT, `pointConfigs` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The master table and its hash row are written right after Record is created, so
                // a later open finds the hash to compare.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Record`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is assigned before the invalidation tracker starts, because the
                // tracker works through it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Validation always reports success, so a Record table of a different shape is not
                // detected here.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the Record table is tracked; writes to it notify observers of queries on it.
        return new InvalidationTracker(this, "Record");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in finally rolls the delete back if setTransactionSuccessful was not
            // reached.
            beginTransaction();
            db.execSQL("DELETE FROM `Record`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return Collections.singletonMap(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    }

    @Override
    public RecordDao recordDao() {
        // Double-checked locking: the unlocked check skips synchronization once the DAO exists,
        // and the locked check stops two threads from each creating one.
        if (_recordDao == null) {
            synchronized (this) {
                if (_recordDao == null) {
                    _recordDao = new RecordDao_Impl(this);
                }
            }
        }
        return _recordDao;
    }
}
