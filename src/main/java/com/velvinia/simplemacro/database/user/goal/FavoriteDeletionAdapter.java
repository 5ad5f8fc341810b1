package com.velvinia.simplemacro.database.user.goal;

import androidx.room.t;

class FavoriteDeletionAdapter extends androidx.room.b_2<Favorite> {
  FavoriteDeletionAdapter(FavoriteDaoImpl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // Rows match only by uuid, so a favorite whose uuid differs from the stored row deletes
    // nothing.
    return "DELETE FROM `favorites` WHERE `uuid` = ?";
  }

  @Override
  public void a(b.o.a.f_2 stmt, Favorite value) {
    if (value.getUuid() == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.getUuid());
    }
  }

  final FavoriteDaoImpl dao;
}
