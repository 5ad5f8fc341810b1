/*
 * Supplies the reusable statement that deletes every goal dated after the bound value;
 * deleteGoalsAfter acquires, binds and releases it.
 */
package com.velvinia.simplemacro.database.user.favorite;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class GoalDeleteAdapter extends SharedSQLiteStatement {
  GoalDeleteAdapter(GoalDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM goals WHERE date > ?";
  }

  final GoalDaoImpl dao;
}
