package com.velvinia.simplemacro.database.user.entry;

import android.database.Cursor;

import androidx.room.w;

import com.velvinia.simplemacro.model2.Ration;

import java.util.concurrent.Callable;

/**
 * Reads the single row of a per-date protein sum. SUM without GROUP BY returns one row even when
 * no entry matches, with proteinSum and date both NULL.
 */
class ProteinSumQuery implements Callable<Ration> {
  final EntryDaoImpl dao;

  final w query;

  ProteinSumQuery(EntryDaoImpl dao, w query) {
    this.dao = dao;
    this.query = query;
  }

  // Releases the pooled query once this callable is collected.
  @Override
  protected void finalize() {
    query.d();
  }

  @Override
  public Ration call() {
    final Cursor _cursor = androidx.room.b.b_2.a(dao.database, query, false);
    try {
      final int _cursorIndexOfProteinSum = androidx.room.b.a_2.a(_cursor, "proteinSum");
      final int _cursorIndexOfDate = androidx.room.b.a_2.a(_cursor, "date");
      final Ration _result;
      if(_cursor.moveToFirst()) {
        _result = new Ration();
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfProteinSum);
        _result.setAmount(_tmpAmount);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfDate);
        // The unit field receives the date column, not a measurement unit.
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
