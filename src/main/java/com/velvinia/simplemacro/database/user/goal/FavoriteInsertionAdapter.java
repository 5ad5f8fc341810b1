package com.velvinia.simplemacro.database.user.goal;

import androidx.room.t;

class FavoriteInsertionAdapter extends androidx.room.c_2<Favorite> {
  FavoriteInsertionAdapter(FavoriteDaoImpl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // Placeholders 1 to 8 follow this column order, and the binding method below must use the same
    // positions. A conflicting row makes the insert fail rather than replace the existing one.
    return "INSERT OR ABORT INTO `favorites`(`uuid`,`title`,`serving_unit`,`serving_size`,`calories`,`fat`,`carb`,`protein`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(b.o.a.f_2 stmt, Favorite value) {
    if (value.getUuid() == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.getUuid());
    }
    if (value.getTitle() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getTitle());
    }
    if (value.getServingUnit() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.getServingUnit());
    }
    // The numeric fields are primitives, so unlike the strings they need no null branch.
    stmt.a(4, value.getServingSize());
    stmt.a(5, value.getCalories());
    stmt.a(6, value.getFat());
    stmt.a(7, value.getCarb());
    stmt.a(8, value.getProtein());
  }

  final FavoriteDaoImpl dao;
}
