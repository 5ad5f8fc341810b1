/*
 * Runs the bound protein-sum statement against the DAO's database and copies its row into a
 * Ration, with the sum as the amount and the date column as the unit. EntryDaoImpl binds the query
 * once, and the callable keeps it, because Room's invalidation tracker may run it again whenever
 * Entries changes.
 */
package com.velvinia.simplemacro.database.user.entry;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.velvinia.simplemacro.model2.Ration;

import java.util.concurrent.Callable;

class ProteinSumQuery implements Callable<Ration> {
  final EntryDaoImpl dao;

  final RoomSQLiteQuery query;

  ProteinSumQuery(EntryDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  // Releases the pooled query once this callable is collected.
  @Override
  protected void finalize() {
    query.release();
  }

  @Override
  public Ration call() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false);
    try {
      final int _cursorIndexOfProteinSum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "proteinSum");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final Ration _result;
      // An aggregate SELECT without GROUP BY returns one row even for a date with no entries, so a
      // Ration is built whenever any row comes back.
      if(_cursor.moveToFirst()) {
        _result = new Ration();
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfProteinSum);
        _result.setAmount(_tmpAmount);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfDate);
        // The unit field receives the row's date text, as in the other sum queries.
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
