package com.velvinia.simplemacro.database.user.entry;

import androidx.lifecycle.LiveData;
import androidx.room.B;
import androidx.room.c_2;
import androidx.room.t;
import androidx.room.w;

import b.o.a.f_2;

import com.velvinia.simplemacro.model2.Portion;
import com.velvinia.simplemacro.model2.Ration;
import com.velvinia.simplemacro.model2.Serving;
import com.velvinia.simplemacro.model2.TaggedCount;

import java.util.List;

/**
 * Each read hands its bound statement to a callable that keeps it for later runs. Writes run their
 * work between c() and e().
 */
public final class EntryDaoImpl implements EntryDao {
  final t database;

  private final c_2<FoodEntry> insertionAdapter;

  private final B deletionAdapter;

  public EntryDaoImpl(t database) {
    this.database = database;
    this.insertionAdapter = new EntryInsertionAdapter(this, database);
    this.deletionAdapter = new EntryDeletionAdapter(this, database);
  }

  @Override
  public LiveData<Ration> proteinSumForDate(String currentDate) {
    // Only the calculated protein values are summed; the as-entered ones never contribute.
    final String _sql = "SELECT SUM(protein_calculated) AS proteinSum, date FROM Entries WHERE date == ?";
    final w _statement = w.a(_sql, 1);
    int _argIndex = 1;
    // A null date still binds the placeholder, but date == NULL is never true, so no entry is
    // counted.
    if (currentDate == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, currentDate);
    }
    return database.g().a(new String[]{"Entries"}, false, new ProteinSumQuery(this,  _statement));
  }

  @Override
  public LiveData<Portion> carbSumForDate(String currentDate) {
    final String _sql = "SELECT SUM(carb_calculated) AS carbSum, date FROM Entries WHERE date == ?";
    final w _statement = w.a(_sql, 1);
    int _argIndex = 1;
    if (currentDate == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, currentDate);
    }
    return database.g().a(new String[]{"Entries"}, false, new CarbSumQuery(this, _statement));
  }

  @Override
  public LiveData<TaggedCount> calorieSumForDate(String currentDate) {
    final String _sql = "SELECT SUM(calories_calculated) AS calorieSum, date FROM Entries WHERE date == ?";
    final w _statement = w.a(_sql, 1);
    int _argIndex = 1;
    if (currentDate == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, currentDate);
    }
    return database.g().a(new String[]{"Entries"}, false, new CalorieSumQuery(this, _statement));
  }

  @Override
  public LiveData<List<FoodEntry>> entriesForDate(String currentDate) {
    final String _sql = "SELECT * FROM Entries WHERE date == ?";
    final w _statement = w.a(_sql, 1);
    int _argIndex = 1;
    if (currentDate == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, currentDate);
    }
    return database.g().a(new String[]{"Entries"}, false, new EntryListQuery(this, _statement));
  }

  @Override
  public LiveData<Serving> fatSumForDate(String currentDate) {
    final String _sql = "SELECT SUM(fat_calculated) AS fatSum, date FROM Entries WHERE date == ?";
    final w _statement = w.a(_sql, 1);
    int _argIndex = 1;
    if (currentDate == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, currentDate);
    }
    return database.g().a(new String[]{"Entries"}, false, new FatSumQuery(this, _statement));
  }

  @Override
  public void insert(FoodEntry foodEntry) {
    // e() sits in finally, so it runs whether or not the insert throws. m() is reached only after
    // a successful insert.
    database.b();
    database.c();
    try {
      insertionAdapter.a(foodEntry);
      database.m();
    } finally {
      database.e();
    }
  }

  @Override
  public void delete(String uuid) {
    database.b();
    // This statement is always handed back through deletionAdapter.a(_stmt) in finally, even when
    // execution fails.
    final f_2 _stmt = deletionAdapter.a();
    int _argIndex = 1;
    // Binding happens before c(). A null uuid is bound the same way and deletes nothing.
    if (uuid == null) {
      _stmt.a(_argIndex);
    } else {
      _stmt.a(_argIndex, uuid);
    }
    database.c();
    try {
      _stmt.a();
      database.m();
    } finally {
      database.e();
      deletionAdapter.a(_stmt);
    }
  }
}
