/*
 * Runs the bound calorie-sum statement against the DAO's database and turns its row into a
 * TaggedCount, with the sum as the count and the row's date text as the label. EntryDaoImpl passes
 * the callable an already bound query and hands it to Room's invalidation tracker, which can run
 * it again after Entries changes, so the query is kept between runs.
 */
package com.velvinia.simplemacro.database.user.entry;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.velvinia.simplemacro.model2.TaggedCount;

import java.util.concurrent.Callable;

class CalorieSumQuery implements Callable<TaggedCount> {
  final EntryDaoImpl dao;

  final RoomSQLiteQuery query;

  CalorieSumQuery(EntryDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  // Releases the pooled query once this callable is collected.
  @Override
  protected void finalize() {
    query.release();
  }

  @Override
  public TaggedCount call() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false);
    try {
      final int _cursorIndexOfCalorieSum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "calorieSum");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final TaggedCount _result;
      // A SUM without GROUP BY yields one row even when no entry has the date, so the else branch
      // is reached only when the cursor holds no row.
      if(_cursor.moveToFirst()) {
        _result = new TaggedCount();
        final int _tmpCount;
        // The sum is read with getInt to match the int count field.
        _tmpCount = _cursor.getInt(_cursorIndexOfCalorieSum);
        _result.setCount(_tmpCount);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfDate);
        _result.setLabel(_tmpLabel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
