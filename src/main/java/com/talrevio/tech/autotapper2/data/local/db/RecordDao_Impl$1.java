/*
 * Insertion adapter that RecordDao_Impl.insertRecord uses. It supplies the INSERT OR REPLACE
 * statement and binds one Record's fields into it, borrowing the DAO's private enum-to-text
 * mapping and Converters through static accessors. The untyped bind override casts its argument
 * and hands it to the typed bind.
 */
package com.talrevio.tech.autotapper2.data.local.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import lang.Preconditions;

class RecordDao_Impl$1 extends EntityInsertionAdapter {
    final RecordDao_Impl dao;

    public RecordDao_Impl$1(RecordDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Preconditions.checkNotNullParameter(database, "database");
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a record whose id is still 0 is inserted
        // without an explicit id value. Any other id, such as 5, is written as given.
        return "INSERT OR REPLACE INTO `Record` (`name`,`type`,`pointConfigs`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    /**
     * Placeholder positions must follow the column list above: name 1, type 2, pointConfigs 3, id
     * 4.
     */
    public void bind(SupportSQLiteStatement stmt, Record value) {
        stmt.bindString(1, value.getName());
        if (value.getType() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, RecordDao_Impl.pointerToString(this.dao, value.getType()));
        }
        stmt.bindString(3, RecordDao_Impl.getConverters(this.dao).fromPointConfigList(value.getPointConfigs()));
        stmt.bindLong(4, value.getId());
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        Record record = (Record) obj;
        bind(statement, record);
    }
}
