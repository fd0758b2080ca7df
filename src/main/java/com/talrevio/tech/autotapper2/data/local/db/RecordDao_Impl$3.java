/*
 * Update adapter that RecordDao_Impl.updateRecord uses. It rewrites every column of the row whose
 * id equals the Record's id, converting type and point configs the same way as the insert adapter,
 * so the stored values stay readable by the DAO's queries.
 */
package com.talrevio.tech.autotapper2.data.local.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import lang.Preconditions;

class RecordDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
    final RecordDao_Impl dao;

    public RecordDao_Impl$3(RecordDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Preconditions.checkNotNullParameter(database, "database");
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a constraint violation fails the statement, and the resulting exception
        // leaves updateRecord's transaction uncommitted.
        return "UPDATE OR ABORT `Record` SET `name` = ?,`type` = ?,`pointConfigs` = ?,`id` = ? WHERE `id` = ?";
    }

    public void bind(SupportSQLiteStatement stmt, Record value) {
        stmt.bindString(1, value.getName());
        if (value.getType() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, RecordDao_Impl.pointerToString(this.dao, value.getType()));
        }
        stmt.bindString(3, RecordDao_Impl.getConverters(this.dao).fromPointConfigList(value.getPointConfigs()));
        // The id fills both the SET id placeholder and the WHERE placeholder, so the id itself
        // never changes; for example, id 7 is bound as 7 at both index 4 and index 5.
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getId());
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        Record record = (Record) obj;
        bind(statement, record);
    }
}
