/*
 * Turns a Goal into an insert of all seven goal columns, binding each field to its placeholder in
 * column order.
 */
package com.velvinia.simplemacro.database.user.favorite;

import androidx.room.RoomDatabase;

class GoalInsertionAdapter extends androidx.room.EntityInsertionAdapter<Goal> {
  GoalInsertionAdapter(GoalDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful in
    // GoalDaoImpl.insert, so nothing is kept.
    return "INSERT OR ABORT INTO `goals`(`uuid`,`date`,`calories`,`fat`,`carb`,`protein`,`added_as_percent`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Goal value) {
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getDate() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getDate());
    }
    stmt.bindLong(3, value.getCalories());
    stmt.bindDouble(4, value.getFat());
    stmt.bindDouble(5, value.getCarb());
    stmt.bindDouble(6, value.getProtein());
    final Integer _tmp;
    // Stores the flag as 1, 0 or NULL, the same encoding the goal callables decode.
    _tmp = value.getAddedAsPercent() == null ? null : (value.getAddedAsPercent() ? 1 : 0);
    if (_tmp == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, _tmp);
    }
  }

  final GoalDaoImpl dao;
}
