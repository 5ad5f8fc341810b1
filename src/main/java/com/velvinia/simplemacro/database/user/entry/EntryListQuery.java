/*
 * Reads every Entries row matched by the bound date query into a list of FoodEntry objects for
 * EntryDaoImpl.entriesForDate. Each run looks up column indexes by name, then for each row calls
 * the FoodEntry constructor and overwrites uuid, entryId and dateTimeLocal with the stored values,
 * because the constructor fills those three with fresh random ids and the current time. The query
 * is kept across runs, since the invalidation tracker may call this again after Entries changes.
 */
package com.velvinia.simplemacro.database.user.entry;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class EntryListQuery implements Callable<List<FoodEntry>> {
  final EntryDaoImpl dao;

  /**
   * Bound once by EntryDaoImpl and reused unchanged on every call.
   */
  final RoomSQLiteQuery query;

  EntryListQuery(EntryDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  // Releases the pooled query once this callable is collected.
  @Override
  protected void finalize() {
    query.release();
  }

  @Override
  public List<FoodEntry> call() {
    // call never invokes release(); only finalize does.
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false);
    try {
      // getColumnIndexOrThrow throws if a named column is missing, so renaming a table column
      // without changing these names breaks every read.
      final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entry_id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDateTimeLocal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_local");
      final int _cursorIndexOfServingSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serving_size");
      final int _cursorIndexOfServingSizeUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serving_size_unit");
      final int _cursorIndexOfServingsHad = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "servings_had");
      final int _cursorIndexOfServingsHadUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "servings_had_unit");
      final int _cursorIndexOfCaloriesAsEntered = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "calories_as_entered");
      final int _cursorIndexOfFatAsEntered = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fat_as_entered");
      final int _cursorIndexOfCarbAsEntered = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "carb_as_entered");
      final int _cursorIndexOfProteinAsEntered = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "protein_as_entered");
      final int _cursorIndexOfCaloriesCalculated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "calories_calculated");
      final int _cursorIndexOfFatCalculated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fat_calculated");
      final int _cursorIndexOfCarbCalculated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "carb_calculated");
      final int _cursorIndexOfProteinCalculated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "protein_calculated");
      // getCount sizes the list up front; a date with no rows yields an empty list, not null.
      final List<FoodEntry> _result = new ArrayList<FoodEntry>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final double _tmpServingSize;
        _tmpServingSize = _cursor.getDouble(_cursorIndexOfServingSize);
        final String _tmpServingSizeUnit;
        _tmpServingSizeUnit = _cursor.getString(_cursorIndexOfServingSizeUnit);
        final double _tmpServingsHad;
        _tmpServingsHad = _cursor.getDouble(_cursorIndexOfServingsHad);
        final String _tmpServingsHadUnit;
        _tmpServingsHadUnit = _cursor.getString(_cursorIndexOfServingsHadUnit);
        final int _tmpCaloriesAsEntered;
        // Calorie columns are read with getInt to match FoodEntry's int calorie fields.
        _tmpCaloriesAsEntered = _cursor.getInt(_cursorIndexOfCaloriesAsEntered);
        final double _tmpFatAsEntered;
        _tmpFatAsEntered = _cursor.getDouble(_cursorIndexOfFatAsEntered);
        final double _tmpCarbAsEntered;
        _tmpCarbAsEntered = _cursor.getDouble(_cursorIndexOfCarbAsEntered);
        final double _tmpProteinAsEntered;
        _tmpProteinAsEntered = _cursor.getDouble(_cursorIndexOfProteinAsEntered);
        final int _tmpCaloriesCalculated;
        _tmpCaloriesCalculated = _cursor.getInt(_cursorIndexOfCaloriesCalculated);
        final double _tmpFatCalculated;
        _tmpFatCalculated = _cursor.getDouble(_cursorIndexOfFatCalculated);
        final double _tmpCarbCalculated;
        _tmpCarbCalculated = _cursor.getDouble(_cursorIndexOfCarbCalculated);
        final double _tmpProteinCalculated;
        _tmpProteinCalculated = _cursor.getDouble(_cursorIndexOfProteinCalculated);
        final FoodEntry _item;
        // The arguments must follow the constructor's parameter order; many neighbours are
        // doubles, so a swap would still compile and store values in the wrong fields.
        _item = new FoodEntry(_tmpName,_tmpDate,_tmpServingSize,_tmpServingSizeUnit,_tmpServingsHad,_tmpServingsHadUnit,_tmpCaloriesAsEntered,_tmpFatAsEntered,_tmpCarbAsEntered,_tmpProteinAsEntered,_tmpCaloriesCalculated,_tmpFatCalculated,_tmpCarbCalculated,_tmpProteinCalculated);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        // Replaces the constructor's random uuid with the stored one; without it, passing a listed
        // item's uuid to delete would match no row.
        _item.setUuid(_tmpUuid);
        final String _tmpEntryId;
        _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
        _item.setEntryId(_tmpEntryId);
        final String _tmpDateTimeLocal;
        _tmpDateTimeLocal = _cursor.getString(_cursorIndexOfDateTimeLocal);
        // Replaces the load-time timestamp with the one stored when the entry was first created.
        _item.setDateTimeLocal(_tmpDateTimeLocal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if a column lookup or read throws.
      _cursor.close();
    }
  }
}
