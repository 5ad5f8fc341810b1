/*
 * Supplies the favorite count for the LiveData from FavoriteDaoImpl.getCount, reading the first
 * column of the first row as an Integer. Its statement stays acquired between calls and is
 * released only in finalize.
 */
package com.velvinia.simplemacro.database.user.goal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

class FavoriteCountCallable implements Callable<Integer> {
  FavoriteCountCallable(FavoriteDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // Releases the query once this callable is no longer referenced
  @Override
  protected void finalize() {
    statement.release();
  }

  @Override
  public Integer call() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, statement, false);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // A NULL value, or no row at all, gives null instead of 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  final FavoriteDaoImpl dao;

  final RoomSQLiteQuery statement;
}
