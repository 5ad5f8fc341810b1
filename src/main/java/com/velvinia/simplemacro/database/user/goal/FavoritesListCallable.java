/*
 * Builds the full favorites list for the LiveData from FavoriteDaoImpl.getAll each time the table
 * changes. It maps every row of SELECT * to a Favorite, resolving columns by name, and returns an
 * empty list rather than null when there are no rows. The query stays acquired across calls and is
 * released in finalize, while each call closes its own cursor.
 */
package com.velvinia.simplemacro.database.user.goal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class FavoritesListCallable implements Callable<List<Favorite>> {
  FavoritesListCallable(FavoriteDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // Releases the query once this callable is no longer referenced
  @Override
  protected void finalize() {
    statement.release();
  }

  @Override
  public List<Favorite> call() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, statement, false);
    try {
      // Resolving indexes by name keeps the mapping correct whatever column order SELECT *
      // returns; a missing column throws.
      final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfServingUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serving_unit");
      final int _cursorIndexOfServingSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serving_size");
      final int _cursorIndexOfCalories = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfFat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fat");
      final int _cursorIndexOfCarb = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "carb");
      final int _cursorIndexOfProtein = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
      // Sized from the row count, so adding every row needs no regrowth.
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      // A new cursor sits before the first row, so moveToNext visits rows starting from the first;
      // with zero rows the loop never runs.
      while(_cursor.moveToNext()) {
        final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpServingUnit = _cursor.getString(_cursorIndexOfServingUnit);
        final double _tmpServingSize = _cursor.getDouble(_cursorIndexOfServingSize);
        final int _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        final double _tmpFat = _cursor.getDouble(_cursorIndexOfFat);
        final double _tmpCarb = _cursor.getDouble(_cursorIndexOfCarb);
        final double _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
        // The Favorite is built from the seven non-key columns, then the stored uuid is set on it.
        final Favorite _item = new Favorite(_tmpTitle,_tmpServingUnit,_tmpServingSize,_tmpCalories,_tmpFat,_tmpCarb,_tmpProtein);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  final FavoriteDaoImpl dao;

  final RoomSQLiteQuery statement;
}
