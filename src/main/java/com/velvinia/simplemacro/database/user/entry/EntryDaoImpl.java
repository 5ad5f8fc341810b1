/*
 * Implements EntryDao over a Room database. Each read builds its SQL, binds the date to the single
 * placeholder, and wraps a per-query callable in LiveData that Room's invalidation tracker re-runs
 * after Entries changes. Insert and delete go through two statement adapters created once in the
 * constructor. The callables read the database through the package-private field, so every read
 * depends on it being set here first.
 */
package com.velvinia.simplemacro.database.user.entry;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvinia.simplemacro.model2.Portion;
import com.velvinia.simplemacro.model2.Ration;
import com.velvinia.simplemacro.model2.Serving;
import com.velvinia.simplemacro.model2.TaggedCount;

import java.util.List;

/**
 * Each read hands its bound statement to a callable that keeps it for later runs. Writes run their
 * work between beginTransaction() and endTransaction().
 */
public final class EntryDaoImpl implements EntryDao {
  /**
   * Package-private so the query callables can reach it as dao.database when they run.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<FoodEntry> insertionAdapter;

  private final SharedSQLiteStatement deletionAdapter;

  public EntryDaoImpl(RoomDatabase database) {
    this.database = database;
    // Both adapters are built from the same database as the reads, so writes and reads share its
    // transactions.
    this.insertionAdapter = new EntryInsertionAdapter(this, database);
    this.deletionAdapter = new EntryDeletionAdapter(this, database);
  }

  @Override
  public LiveData<Ration> proteinSumForDate(String currentDate) {
    final String _sql = "SELECT SUM(protein_calculated) AS proteinSum, date FROM Entries WHERE date == ?";
    // acquire takes the SQL and its placeholder count, 1 here, and returns a pooled query; this
    // method does not release it, the callable's finalize does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as SQL NULL; date == NULL is never true in SQL, so the sum then covers
    // no rows.
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    // The table-name array tells the tracker which table's changes re-run the callable, and false
    // runs the query without wrapping it in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"Entries"}, false, new ProteinSumQuery(this,  _statement));
  }

  @Override
  public LiveData<Portion> carbSumForDate(String currentDate) {
    final String _sql = "SELECT SUM(carb_calculated) AS carbSum, date FROM Entries WHERE date == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"Entries"}, false, new CarbSumQuery(this, _statement));
  }

  @Override
  public LiveData<TaggedCount> calorieSumForDate(String currentDate) {
    final String _sql = "SELECT SUM(calories_calculated) AS calorieSum, date FROM Entries WHERE date == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"Entries"}, false, new CalorieSumQuery(this, _statement));
  }

  @Override
  public LiveData<List<FoodEntry>> entriesForDate(String currentDate) {
    // SELECT * returns every column and EntryListQuery finds each one by name, so the column order
    // in the table does not matter.
    final String _sql = "SELECT * FROM Entries WHERE date == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"Entries"}, false, new EntryListQuery(this, _statement));
  }

  @Override
  public LiveData<Serving> fatSumForDate(String currentDate) {
    // Same pattern as the other sums; only the summed column and the callable differ.
    final String _sql = "SELECT SUM(fat_calculated) AS fatSum, date FROM Entries WHERE date == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"Entries"}, false, new FatSumQuery(this, _statement));
  }

  @Override
  public void insert(FoodEntry foodEntry) {
    // endTransaction() sits in finally, so it runs whether or not the insert throws.
    // setTransactionSuccessful() is reached only after a successful insert.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(foodEntry);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(String uuid) {
    database.assertNotSuspendingTransaction();
    // This statement is always handed back through deletionAdapter.release(_stmt) in finally, even when
    // execution fails.
    final SupportSQLiteStatement _stmt = deletionAdapter.acquire();
    int _argIndex = 1;
    // Binding happens before beginTransaction(). A null uuid is bound the same way and deletes nothing.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Releasing after endTransaction hands the shared statement back so the next delete can
      // reuse it.
      deletionAdapter.release(_stmt);
    }
  }
}
