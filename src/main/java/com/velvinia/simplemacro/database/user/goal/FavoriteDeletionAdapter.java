/*
 * Deletes the favorite row whose uuid matches the given Favorite, binding only that key.
 */
package com.velvinia.simplemacro.database.user.goal;

import androidx.room.RoomDatabase;

class FavoriteDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Favorite> {
  FavoriteDeletionAdapter(FavoriteDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `favorites` WHERE `uuid` = ?";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Favorite value) {
    // A null uuid binds NULL, and uuid = NULL is never true, so nothing is deleted.
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
  }

  final FavoriteDaoImpl dao;
}
