/*
 * Runs the bound fat-sum statement against the DAO's database and copies its row into a Serving,
 * with the sum as the amount and the date column as the unit. EntryDaoImpl binds the query once,
 * and Room's invalidation tracker may call this again after Entries changes, so the query is kept
 * between runs.
 */
package com.velvinia.simplemacro.database.user.entry;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.velvinia.simplemacro.model2.Serving;

import java.util.concurrent.Callable;

class FatSumQuery implements Callable<Serving> {
  final EntryDaoImpl dao;

  final RoomSQLiteQuery query;

  FatSumQuery(EntryDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  // Releases the pooled query once this callable is collected.
  @Override
  protected void finalize() {
    query.release();
  }

  @Override
  public Serving call() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false);
    try {
      final int _cursorIndexOfFatSum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fatSum");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final Serving _result;
      // With no GROUP BY, the SUM query returns one row even when no entry has the date, so a
      // Serving is built whenever the cursor has a row.
      if(_cursor.moveToFirst()) {
        _result = new Serving();
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfFatSum);
        _result.setAmount(_tmpAmount);
        final String _tmpUnit;
        // The unit field receives the row's date text, as in the other sum queries.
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
