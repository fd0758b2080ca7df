/*
 * A Room DAO for Record rows offering insert, update and delete, plus lookup, rename and delete by
 * name. The database builder does not allow main-thread queries, so these calls must run off the
 * main thread.
 */
package com.talrevio.tech.autotapper2.data.local.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/** Access to the saved scripts; RecordDao_Impl implements it. */
@Dao
public interface RecordDao {
    /**
     * A row whose primary key already exists is replaced. The returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertRecord(Record record);

    @Delete
    void deleteRecord(Record record);

    @Update
    void updateRecord(Record record);

    /**
     * Names are not unique in the table, so every row with oldName is renamed. The count tells how
     * many rows changed, with 0 meaning none.
     */
    @Query("UPDATE record SET name = :newName WHERE name = :oldName")
    int updateName(String oldName, String newName);

    @Query("delete from Record where name = :name")
    int deleteRecordByName(String name);

    @Query("select * from record")
    List<Record> loadAllRecords();

    /**
     * When several rows share the name, one of them is returned. When none match, the result is
     * null.
     */
    @Query("select * from record where name = :name limit 1")
    Record loadRecordByName(String name);
}
