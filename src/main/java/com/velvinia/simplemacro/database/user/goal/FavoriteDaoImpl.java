/*
 * Implements FavoriteDao over a RoomDatabase. Inserts and deletes go through adapters, each inside
 * its own transaction. The list and count are LiveData whose callables rerun when the FAVORITES
 * table is invalidated; both read statements have no parameters and stay owned by their callables.
 */
package com.velvinia.simplemacro.database.user.goal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

@SuppressWarnings("all")
public final class FavoriteDaoImpl implements FavoriteDao {
  /**
   * Package-visible so the favorite callables query through the same database.
   */
  final RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter insertionAdapter;

  private final androidx.room.EntityDeletionOrUpdateAdapter deletionAdapter;

  public FavoriteDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new FavoriteInsertionAdapter(this, database);
    this.deletionAdapter = new FavoriteDeletionAdapter(this, database);
  }

  @Override
  public void insert(Favorite favorite) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    // The finally block runs database.endTransaction() on every path, but
    // database.setTransactionSuccessful() is reached only when the adapter call returns normally.
    try {
      insertionAdapter.insert(favorite);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(Favorite favorite) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The deletion adapter matches by uuid only, so a Favorite with the right uuid removes its
      // row whatever its other fields hold.
      deletionAdapter.handle(favorite);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Favorite>> getAll() {
    // SQLite table names ignore case, so FAVORITES names the same table as the adapters'
    // `favorites`.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM FAVORITES", 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"FAVORITES"}, false, new FavoritesListCallable(this, statement));
  }

  @Override
  public LiveData<Integer> getCount() {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FAVORITES", 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"FAVORITES"}, false, new FavoriteCountCallable(this, statement));
  }
}
