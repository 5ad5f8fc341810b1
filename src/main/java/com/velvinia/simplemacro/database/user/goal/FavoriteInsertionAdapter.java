/*
 * Inserts a Favorite as one row of eight columns, binding its fields to the placeholders in the
 * same order as the column list.
 */
package com.velvinia.simplemacro.database.user.goal;

import androidx.room.RoomDatabase;

class FavoriteInsertionAdapter extends androidx.room.EntityInsertionAdapter<Favorite> {
  FavoriteInsertionAdapter(FavoriteDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR ABORT turns a constraint conflict into an exception, which leaves the transaction in
    // FavoriteDaoImpl.insert unmarked, so it rolls back.
    return "INSERT OR ABORT INTO `favorites`(`uuid`,`title`,`serving_unit`,`serving_size`,`calories`,`fat`,`carb`,`protein`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Favorite value) {
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    // Text fields bind NULL when absent; numeric fields are primitives and are bound as they are.
    if (value.getServingUnit() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getServingUnit());
    }
    stmt.bindDouble(4, value.getServingSize());
    stmt.bindLong(5, value.getCalories());
    stmt.bindDouble(6, value.getFat());
    stmt.bindDouble(7, value.getCarb());
    stmt.bindDouble(8, value.getProtein());
  }

  final FavoriteDaoImpl dao;
}
