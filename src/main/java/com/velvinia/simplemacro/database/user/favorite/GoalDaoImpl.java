package com.velvinia.simplemacro.database.user.favorite;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.B;
import androidx.room.t;
import androidx.room.w;

@SuppressWarnings("all")
public final class GoalDaoImpl implements GoalDao {
  final t database;

  private final androidx.room.c_2 insertionAdapter;

  private final androidx.room.b_2 updateAdapter;

  private final B deleteAdapter;

  public GoalDaoImpl(t database) {
    this.database = database;
    this.insertionAdapter = new GoalInsertionAdapter(this, database);
    this.updateAdapter = new GoalUpdateAdapter(this, database);
    this.deleteAdapter = new GoalDeleteAdapter(this, database);
  }

  @Override
  public void insert(Goal goal) {
    database.b();
    database.c();
    try {
      insertionAdapter.a(goal);
      database.m();
    } finally {
      database.e();
    }
  }

  @Override
  public void update(Goal goal) {
    database.b();
    database.c();
    try {
      updateAdapter.a(goal);
      database.m();
    } finally {
      database.e();
    }
  }

  /**
   * In SQL, date > NULL is never true, so a NULL parameter deletes nothing. With goals on dates A
   * < B < C, passing B removes only C.
   */
  @Override
  public void deleteGoalsAfter(String date) {
    database.b();
    // The statement is bound before the try. The finally block passes it to deleteAdapter.a(_stmt)
    // after database.e(), whether the delete succeeds or throws.
    final b.o.a.f_2 _stmt = deleteAdapter.a();
    if (date == null) {
      _stmt.a(1);
    } else {
      _stmt.a(1, date);
    }
    database.c();
    try {
      _stmt.a();
      database.m();
    } finally {
      database.e();
      deleteAdapter.a(_stmt);
    }
  }

  @Override
  public LiveData<Goal> getGoalByDate(String date) {
    // Returns the latest goal dated on or before the given date. A NULL date matches nothing, so
    // the result is null.
    final String _sql = "SELECT * from goals WHERE date <= ? ORDER BY date DESC LIMIT 1";
    final w _statement = w.a(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, date);
    }
    return database.g().a(new String[]{"goals"}, false, new GoalByDateCallable(this, _statement));
  }

  @Override
  public String getUuidByDate(String date) {
    // This is an exact match. With several goals on one date, LIMIT 1 without ORDER BY returns any
    // one of their uuids. A NULL date never equals anything, so it yields null.
    final String _sql = "SELECT uuid from goals WHERE date == ? LIMIT 1";
    final w _statement = w.a(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, date);
    }
    database.b();
    final Cursor _cursor = androidx.room.b.b_2.a(database, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot read calls _statement.d() at once, whereas the observed queries defer that
      // call to their callables' finalize().
      _statement.d();
    }
  }

  @Override
  public LiveData<Goal> getLatestGoalLive() {
    final String _sql = "SELECT * from goals ORDER BY date DESC LIMIT 1";
    final w _statement = w.a(_sql, 0);
    return database.g().a(new String[]{"goals"}, false, new LatestGoalCallable(this, _statement));
  }

  @Override
  public Goal getLatestGoal() {
    // Same query as getLatestGoalLive, but read once within this call. The result is null when no
    // goal exists.
    final String _sql = "SELECT * from goals ORDER BY date DESC LIMIT 1";
    final w _statement = w.a(_sql, 0);
    database.b();
    final Cursor _cursor = androidx.room.b.b_2.a(database, _statement, false);
    try {
      final int _cursorIndexOfUuid = androidx.room.b.a_2.a(_cursor, "uuid");
      final int _cursorIndexOfDate = androidx.room.b.a_2.a(_cursor, "date");
      final int _cursorIndexOfCalories = androidx.room.b.a_2.a(_cursor, "calories");
      final int _cursorIndexOfFat = androidx.room.b.a_2.a(_cursor, "fat");
      final int _cursorIndexOfCarb = androidx.room.b.a_2.a(_cursor, "carb");
      final int _cursorIndexOfProtein = androidx.room.b.a_2.a(_cursor, "protein");
      final int _cursorIndexOfAddedAsPercent = androidx.room.b.a_2.a(_cursor, "added_as_percent");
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
      _statement.d();
    }
  }
}
