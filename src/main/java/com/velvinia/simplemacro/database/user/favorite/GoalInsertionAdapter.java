package com.velvinia.simplemacro.database.user.favorite;

import androidx.room.t;

class GoalInsertionAdapter extends androidx.room.c_2<Goal> {
  GoalInsertionAdapter(GoalDaoImpl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // A row that conflicts with an existing one makes the insert fail instead of replacing it.
    return "INSERT OR ABORT INTO `goals`(`uuid`,`date`,`calories`,`fat`,`carb`,`protein`,`added_as_percent`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void a(b.o.a.f_2 stmt, Goal value) {
    if (value.getUuid() == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.getUuid());
    }
    if (value.getDate() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getDate());
    }
    stmt.a(3, value.getCalories());
    stmt.a(4, value.getFat());
    stmt.a(5, value.getCarb());
    stmt.a(6, value.getProtein());
    // Stored as 1 for true, 0 for false and NULL when unset, so all three states survive the round
    // trip.
    final Integer _tmp;
    _tmp = value.getAddedAsPercent() == null ? null : (value.getAddedAsPercent() ? 1 : 0);
    if (_tmp == null) {
      stmt.a(7);
    } else {
      stmt.a(7, _tmp);
    }
  }

  final GoalDaoImpl dao;
}
