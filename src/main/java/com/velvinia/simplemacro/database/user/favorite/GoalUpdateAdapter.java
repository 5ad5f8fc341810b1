package com.velvinia.simplemacro.database.user.favorite;

import androidx.room.t;

class GoalUpdateAdapter extends androidx.room.b_2<Goal> {
  GoalUpdateAdapter(GoalDaoImpl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    return "UPDATE OR ABORT `goals` SET `uuid` = ?,`date` = ?,`calories` = ?,`fat` = ?,`carb` = ?,`protein` = ?,`added_as_percent` = ? WHERE `uuid` = ?";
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
    final Integer _tmp;
    _tmp = value.getAddedAsPercent() == null ? null : (value.getAddedAsPercent() ? 1 : 0);
    if (_tmp == null) {
      stmt.a(7);
    } else {
      stmt.a(7, _tmp);
    }
    // The uuid fills both SET and WHERE, so the row is found by the goal's current uuid. If the
    // uuid is changed on the object first, no row matches and nothing updates.
    if (value.getUuid() == null) {
      stmt.a(8);
    } else {
      stmt.a(8, value.getUuid());
    }
  }

  final GoalDaoImpl dao;
}
