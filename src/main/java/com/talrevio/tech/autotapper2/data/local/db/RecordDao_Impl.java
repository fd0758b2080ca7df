/*
 * Implements RecordDao on a RoomDatabase. Whole-Record writes go through three adapter objects
 * built in the constructor, and name-based renames and deletes go through two shared prepared
 * statements. Reads run plain queries and map each cursor row back into a Record. Every write runs
 * inside its own transaction that is marked successful only after the statement finishes, so an
 * exception ends it without committing. The type column holds the enum constant name, and the
 * pointConfigs column holds text made by one shared Converters instance, which the adapters reach
 * through the static accessors at the end.
 */
package com.talrevio.tech.autotapper2.data.local.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import util.NavControllerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRecord;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecord;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordByName;

  /**
   * One Converters instance serves both directions: turning stored text into point configs here,
   * and turning point configs into text in the insert and update adapters via getConverters.
   */
  private final Converters __converters = new Converters();

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecord = new RecordDao_Impl$1(this, __db);
    this.__deletionAdapterOfRecord = new RecordDao_Impl$2(this, __db);
    this.__updateAdapterOfRecord = new RecordDao_Impl$3(this, __db);
    // The first placeholder is the new name and the second is the name being matched.
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE record SET name = ? WHERE name = ?";
      }
    };
    this.__preparedStmtOfDeleteRecordByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from Record where name = ?";
      }
    };
  }

  /**
   * Returns the row id from the insertion adapter. Because that adapter uses INSERT OR REPLACE, a
   * record that conflicts with an existing row's key replaces that row instead of failing.
   */
  @Override
  public long insertRecord(final Record record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches the row by the record's id alone (see the delete adapter), so the other fields of the
   * passed record play no part.
   */
  @Override
  public void deleteRecord(final Record record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row whose id equals the record's id; if no row has that id,
   * nothing changes and no error is raised.
   */
  @Override
  public void updateRecord(final Record record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The parameters come as (oldName, newName), but the SQL wants the new name first, so newName is
   * bound at index 1 and oldName at index 2. For example, updateName("A", "B") runs UPDATE record
   * SET name = 'B' WHERE name = 'A' and returns how many rows were renamed, or 0 if none matched.
   */
  @Override
  public int updateName(final String oldName, final String newName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    // A null new name is written as SQL NULL; oldName is bound with bindString and has no null
    // branch.
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    _stmt.bindString(_argIndex, oldName);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is released on every path, including a failed update, so the next
      // acquire can reuse it.
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  /**
   * Returns the number of rows removed; every row with this name is deleted, not just the first.
   */
  @Override
  public int deleteRecordByName(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordByName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, name);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRecordByName.release(_stmt);
    }
  }

  /**
   * Maps every row of the table into a Record; an empty table yields an empty list.
   */
  @Override
  public List<Record> loadAllRecords() {
    final String _sql = "select * from record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop, so the mapping does not depend
      // on the column order that select * returns.
      final int _cursorIndexOfName = NavControllerProvider.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = NavControllerProvider.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPointConfigs = NavControllerProvider.getColumnIndexOrThrow(_cursor, "pointConfigs");
      final int _cursorIndexOfId = NavControllerProvider.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count up front, so adding rows never grows the list.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Record _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final TypePointer _tmpType;
        // A NULL type column maps to a null type. Any non-null text must be an exact constant
        // name, or __TypePointer_stringToEnum throws and the whole load fails.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = __TypePointer_stringToEnum(_tmp);
        }
        final List<PointConfig> _tmpPointConfigs;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPointConfigs);
        _tmpPointConfigs = __converters.toPointConfigList(_tmp_1);
        // The constructor takes only name, type and point configs, so the id is set afterwards
        // from its own column.
        _item = new Record(_tmpName,_tmpType,_tmpPointConfigs);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as loadAllRecords but for at most one row; returns null when no row has this
   * name.
   */
  @Override
  public Record loadRecordByName(final String name) {
    final String _sql = "select * from record where name = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = NavControllerProvider.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = NavControllerProvider.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPointConfigs = NavControllerProvider.getColumnIndexOrThrow(_cursor, "pointConfigs");
      final int _cursorIndexOfId = NavControllerProvider.getColumnIndexOrThrow(_cursor, "id");
      final Record _result;
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final TypePointer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = __TypePointer_stringToEnum(_tmp);
        }
        final List<PointConfig> _tmpPointConfigs;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPointConfigs);
        _tmpPointConfigs = __converters.toPointConfigList(_tmp_1);
        _result = new Record(_tmpName,_tmpType,_tmpPointConfigs);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes each constant as its own name. A TypePointer constant with no case here throws
   * IllegalArgumentException when a record of that type is saved.
   */
  private String __TypePointer_enumToString(final TypePointer _value) {
    switch (_value) {
      case SinglePoint: return "SinglePoint";
      case MultiPoint: return "MultiPoint";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of __TypePointer_enumToString. Matching is exact and case-sensitive, so for example
   * "singlepoint" throws rather than mapping to SinglePoint.
   */
  private TypePointer __TypePointer_stringToEnum(final String _value) {
    switch (_value) {
      case "SinglePoint": return TypePointer.SinglePoint;
      case "MultiPoint": return TypePointer.MultiPoint;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Accessors used by the adapter classes
  public static Converters getConverters(RecordDao_Impl dao) {
    return dao.__converters;
  }

  /**
   * Lets the insert and update adapters reuse the private enum-to-text mapping, so the values they
   * write are exactly the ones __TypePointer_stringToEnum accepts on read.
   */
  public static String pointerToString(RecordDao_Impl dao, TypePointer pointer) {
    return dao.__TypePointer_enumToString(pointer);
  }

  /**
   * Always returns an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
