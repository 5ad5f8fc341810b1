package com.velvinia.simplemacro.database.user.goal;

import android.database.Cursor;

import androidx.room.w;

import java.util.concurrent.Callable;

class FavoriteCountCallable implements Callable<Integer> {
  FavoriteCountCallable(FavoriteDaoImpl dao, w statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // Releases the query once this callable is no longer referenced
  @Override
  protected void finalize() {
    statement.d();
  }

  @Override
  public Integer call() {
    final Cursor _cursor = androidx.room.b.b_2.a(dao.database, statement, false);
    try {
      final Integer _result;
      // COUNT(*) returns one row even for an empty table, so an empty table yields 0 here rather
      // than null.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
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

  final w statement;
}
