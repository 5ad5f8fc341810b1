/*
 * Supplies the insert SQL and the binding step that EntityInsertionAdapter uses when
 * EntryDaoImpl.insert runs inside its transaction. The placeholder positions in createQuery and
 * the indexes in bind must match one to one: seventeen columns, from uuid at 1 to
 * protein_calculated at 17.
 */
package com.velvinia.simplemacro.database.user.entry;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert statement for the entries table, binding all columns of a FoodEntry.
 */
class EntryInsertionAdapter extends EntityInsertionAdapter<FoodEntry> {
  final EntryDaoImpl dao;

  EntryInsertionAdapter(EntryDaoImpl dao, RoomDatabase db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a constraint conflict makes this statement throw, so insert() never reaches
    // setTransactionSuccessful and its transaction is rolled back.
    return "INSERT OR ABORT INTO `entries`(`uuid`,`entry_id`,`name`,`date`,`date_time_local`,`serving_size`,`serving_size_unit`,`servings_had`,`servings_had_unit`,`calories_as_entered`,`fat_as_entered`,`carb_as_entered`,`protein_as_entered`,`calories_calculated`,`fat_calculated`,`carb_calculated`,`protein_calculated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FoodEntry value) {
    // Null strings go to stmt.bindNull. Primitive columns cannot be null and
    // always take the value overload.
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getEntryId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getEntryId());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getDate() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDate());
    }
    if (value.getDateTimeLocal() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getDateTimeLocal());
    }
    // Index 6 follows date_time_local at 5 in the column list; adding or moving a column shifts
    // every later index here.
    stmt.bindDouble(6, value.getServingSize());
    if (value.getServingSizeUnit() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getServingSizeUnit());
    }
    stmt.bindDouble(8, value.getServingsHad());
    if (value.getServingsHadUnit() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getServingsHadUnit());
    }
    // The int calorie values at 10 and 14 are widened by bindLong; all other numeric columns use
    // bindDouble.
    stmt.bindLong(10, value.getCaloriesAsEntered());
    stmt.bindDouble(11, value.getFatAsEntered());
    stmt.bindDouble(12, value.getCarbAsEntered());
    stmt.bindDouble(13, value.getProteinAsEntered());
    stmt.bindLong(14, value.getCaloriesCalculated());
    stmt.bindDouble(15, value.getFatCalculated());
    stmt.bindDouble(16, value.getCarbCalculated());
    stmt.bindDouble(17, value.getProteinCalculated());
  }
}
