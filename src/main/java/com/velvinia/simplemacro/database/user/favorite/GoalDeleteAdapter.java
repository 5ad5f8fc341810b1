package com.velvinia.simplemacro.database.user.favorite;

import androidx.room.B;
import androidx.room.t;

class GoalDeleteAdapter extends B {
  GoalDeleteAdapter(GoalDaoImpl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // Text comparison, correct only when date strings sort chronologically.
    return "DELETE FROM goals WHERE date > ?";
  }

  final GoalDaoImpl dao;
}
