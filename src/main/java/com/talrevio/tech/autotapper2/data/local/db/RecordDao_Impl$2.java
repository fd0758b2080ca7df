/*
 * Deletion adapter that RecordDao_Impl.deleteRecord uses, matching rows by id alone. The untyped
 * bind casts its argument to Record and forwards it to the typed bind.
 */
package com.talrevio.tech.autotapper2.data.local.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import lang.Preconditions;

class RecordDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    final RecordDao_Impl dao;

    public RecordDao_Impl$2(RecordDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Preconditions.checkNotNullParameter(database, "database");
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Record` WHERE `id` = ?";
    }

    public void bind(SupportSQLiteStatement stmt, com.talrevio.tech.autotapper2.data.local.db.Record value) {
        // Only the id is bound, so a Record whose id is 0, or matches no stored row, deletes
        // nothing.
        stmt.bindLong(1, value.getId());
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        com.talrevio.tech.autotapper2.data.local.db.Record record = (com.talrevio.tech.autotapper2.data.local.db.Record) obj;
        bind(statement, record);
    }
}
