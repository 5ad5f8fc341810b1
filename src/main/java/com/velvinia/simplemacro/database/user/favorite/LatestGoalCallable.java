/*
 * Backs the LiveData from GoalDaoImpl.getLatestGoalLive, returning the goal with the greatest date
 * string each time the goals table changes, or null while the table is empty. It keeps the
 * parameterless query for its whole life, opening and closing a cursor on each call and releasing
 * the statement only in finalize.
 */
package com.velvinia.simplemacro.database.user.favorite;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

class LatestGoalCallable implements Callable<Goal> {
  LatestGoalCallable(GoalDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // Releases the query once this callable is no longer referenced
  @Override
  protected void finalize() {
    statement.release();
  }

  @Override
  public Goal call() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, statement, false);
    try {
      // Indexes are resolved by name since the query uses SELECT *; a column that is absent makes
      // this throw rather than read a wrong index.
      final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCalories = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfFat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fat");
      final int _cursorIndexOfCarb = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "carb");
      final int _cursorIndexOfProtein = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
      final int _cursorIndexOfAddedAsPercent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "added_as_percent");
      final Goal _result;
      // LIMIT 1 means at most one row, so only moveToFirst is checked.
      if(_cursor.moveToFirst()) {
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        final double _tmpFat;
        _tmpFat = _cursor.getDouble(_cursorIndexOfFat);
        final double _tmpCarb;
        _tmpCarb = _cursor.getDouble(_cursorIndexOfCarb);
        final double _tmpProtein;
        _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
        final Boolean _tmpAddedAsPercent;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAddedAsPercent)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAddedAsPercent);
        }
        // Decodes the stored flag: NULL stays null, 0 is false and nonzero is true; for instance,
        // a stored 1 becomes true.
        _tmpAddedAsPercent = _tmp == null ? null : _tmp != 0;
        _result = new Goal(_tmpCalories,_tmpFat,_tmpCarb,_tmpProtein,_tmpAddedAsPercent);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        // Replaces the random uuid and current date set by the constructor, so the returned goal
        // matches its row and can be updated by uuid.
        _result.setUuid(_tmpUuid);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  final GoalDaoImpl dao;

  final RoomSQLiteQuery statement;
}
