/*
 * Rewrites every column of the stored goal whose uuid matches the given Goal, binding its seven
 * fields and then its uuid again for the WHERE clause.
 */
package com.velvinia.simplemacro.database.user.favorite;

import androidx.room.RoomDatabase;

class GoalUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Goal> {
  GoalUpdateAdapter(GoalDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // The uuid is set to the same value it is matched on, so this update cannot move a goal to a
    // new key.
    return "UPDATE OR ABORT `goals` SET `uuid` = ?,`date` = ?,`calories` = ?,`fat` = ?,`carb` = ?,`protein` = ?,`added_as_percent` = ? WHERE `uuid` = ?";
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
    _tmp = value.getAddedAsPercent() == null ? null : (value.getAddedAsPercent() ? 1 : 0);
    if (_tmp == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, _tmp);
    }
    // Parameter 8 repeats the uuid for the match; a null uuid binds NULL, which matches no row, so
    // the update changes nothing.
    if (value.getUuid() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getUuid());
    }
  }

  final GoalDaoImpl dao;
}
