package com.velvinia.simplemacro.database.user.goal;

import androidx.lifecycle.LiveData;
import androidx.room.t;
import androidx.room.w;

import java.util.List;

@SuppressWarnings("all")
public final class FavoriteDaoImpl implements FavoriteDao {
  final t database;

  private final androidx.room.c_2 insertionAdapter;

  private final androidx.room.b_2 deletionAdapter;

  public FavoriteDaoImpl(t database) {
    this.database = database;
    this.insertionAdapter = new FavoriteInsertionAdapter(this, database);
    this.deletionAdapter = new FavoriteDeletionAdapter(this, database);
  }

  @Override
  public void insert(Favorite favorite) {
    database.b();
    database.c();
    // The finally block runs database.e() on every path, but database.m() is reached only when the
    // adapter call returns normally.
    try {
      insertionAdapter.a(favorite);
      database.m();
    } finally {
      database.e();
    }
  }

  @Override
  public void delete(Favorite favorite) {
    database.b();
    database.c();
    try {
      deletionAdapter.a(favorite);
      database.m();
    } finally {
      database.e();
    }
  }

  @Override
  public LiveData<List<Favorite>> getAll() {
    // FAVORITES and `favorites` name the same table, since SQLite identifiers ignore case.
    final w statement = w.a("SELECT * FROM FAVORITES", 0);
    return database.g().a(new String[]{"FAVORITES"}, false, new FavoritesListCallable(this, statement));
  }

  @Override
  public LiveData<Integer> getCount() {
    final w statement = w.a("SELECT COUNT(*) FROM FAVORITES", 0);
    return database.g().a(new String[]{"FAVORITES"}, false, new FavoriteCountCallable(this, statement));
  }
}
