/*
 * Runs the bound carb-sum statement against the DAO's database and copies its row into a Portion,
 * with the sum as the amount and the date column as the unit. The query object is bound once in
 * EntryDaoImpl and kept, because Room's invalidation tracker can call this again whenever Entries
 * changes.
 */
package com.velvinia.simplemacro.database.user.entry;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.velvinia.simplemacro.model2.Portion;

import java.util.concurrent.Callable;

class CarbSumQuery implements Callable<Portion> {
  final EntryDaoImpl dao;

  final RoomSQLiteQuery query;

  CarbSumQuery(EntryDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  // Releases the pooled query once this callable is collected.
  @Override
  protected void finalize() {
    query.release();
  }

  @Override
  public Portion call() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false);
    try {
      final int _cursorIndexOfCarbSum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "carbSum");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final Portion _result;
      // An aggregate query with no GROUP BY returns a single row even for a date with no entries,
      // so a Portion is built whenever any row comes back.
      if(_cursor.moveToFirst()) {
        _result = new Portion();
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfCarbSum);
        _result.setAmount(_tmpAmount);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfDate);
        _result.setUnit(_tmpUnit);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
