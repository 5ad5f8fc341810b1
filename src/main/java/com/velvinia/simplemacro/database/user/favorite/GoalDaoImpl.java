/*
 * Implements GoalDao over a RoomDatabase, handing row writes to the insertion, update and delete
 * adapters and reading goals with SQL keyed on the date string. Each write runs in its own
 * transaction, which is marked successful only if the statement returns, so a thrown error rolls
 * it back. LiveData lookups give their query to a callable that the database's invalidation
 * tracker reruns whenever the goals table changes. The direct lookups query once, then close the
 * cursor and release the statement before returning.
 */
package com.velvinia.simplemacro.database.user.favorite;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

@SuppressWarnings("all")
public final class GoalDaoImpl implements GoalDao {
  /**
   * Package-visible so the callables can run their queries against the same database.
   */
  final RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter insertionAdapter;

  private final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  public GoalDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new GoalInsertionAdapter(this, database);
    this.updateAdapter = new GoalUpdateAdapter(this, database);
    this.deleteAdapter = new GoalDeleteAdapter(this, database);
  }

  @Override
  public void insert(Goal goal) {
    // Room check that the caller is not inside a suspending transaction before this blocking write
    // starts.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(goal);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(Goal goal) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(goal);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteGoalsAfter(String date) {
    database.assertNotSuspendingTransaction();
    // The statement is bound before the try. The finally block passes it to
    // deleteAdapter.release(_stmt) after database.endTransaction(), whether the delete succeeds or throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    // A null date binds SQL NULL, and since date > NULL is never true, the delete then removes
    // nothing.
    if (date == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, date);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAdapter.release(_stmt);
    }
  }

  @Override
  public LiveData<Goal> getGoalByDate(String date) {
    // Picks the goal in effect on the given date: the greatest stored date not above it, compared
    // as text. For stored dates A < B < C and a query value between B and C, the result is B; a
    // value below A gives null.
    final String _sql = "SELECT * from goals WHERE date <= ? ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // false means the callable runs outside a transaction; the tracker watches only the goals
    // table.
    return database.getInvalidationTracker().createLiveData(new String[]{"goals"}, false, new GoalByDateCallable(this, _statement));
  }

  @Override
  public String getUuidByDate(String date) {
    // Exact match, unlike getGoalByDate; a null date never matches because = NULL is not true in
    // SQL.
    final String _sql = "SELECT uuid from goals WHERE date == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The query selects only uuid, so column 0 is read directly; the result is null when no
        // row has that date.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot read calls _statement.release() at once, whereas the observed queries defer that
      // call to their callables' finalize().
      _statement.release();
    }
  }

  @Override
  public LiveData<Goal> getLatestGoalLive() {
    // The query has no parameters, so it is acquired with zero arguments and returns the goal with
    // the greatest date string.
    final String _sql = "SELECT * from goals ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"goals"}, false, new LatestGoalCallable(this, _statement));
  }

  @Override
  public Goal getLatestGoal() {
    final String _sql = "SELECT * from goals ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the same query as getLatestGoalLive, but blocks the caller and returns one snapshot;
    // the result is null when the table is empty.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCalories = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfFat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fat");
      final int _cursorIndexOfCarb = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "carb");
      final int _cursorIndexOfProtein = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
      final int _cursorIndexOfAddedAsPercent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "added_as_percent");
      final Goal _result;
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
        _tmpAddedAsPercent = _tmp == null ? null : _tmp != 0;
        _result = new Goal(_tmpCalories,_tmpFat,_tmpCarb,_tmpProtein,_tmpAddedAsPercent);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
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
      _statement.release();
    }
  }
}
