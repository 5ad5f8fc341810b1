package com.velvinia.simplemacro.database.user.entry;

import androidx.room.c_2;
import androidx.room.t;

import b.o.a.f_2;

/**
 * Insert statement for the entries table, binding all columns of a FoodEntry.
 */
class EntryInsertionAdapter extends c_2<FoodEntry> {
  final EntryDaoImpl dao;

  EntryInsertionAdapter(EntryDaoImpl dao, t db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String c() {
    // The placeholder positions 1 to 17 follow this column order. A constraint conflict aborts the
    // insert instead of replacing a row.
    return "INSERT OR ABORT INTO `entries`(`uuid`,`entry_id`,`name`,`date`,`date_time_local`,`serving_size`,`serving_size_unit`,`servings_had`,`servings_had_unit`,`calories_as_entered`,`fat_as_entered`,`carb_as_entered`,`protein_as_entered`,`calories_calculated`,`fat_calculated`,`carb_calculated`,`protein_calculated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(f_2 stmt, FoodEntry value) {
    // Null strings take the one-argument stmt.a overload. Primitive columns cannot be null and
    // always take the value overload.
    if (value.getUuid() == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.getUuid());
    }
    if (value.getEntryId() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getEntryId());
    }
    if (value.getName() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.getName());
    }
    if (value.getDate() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.getDate());
    }
    if (value.getDateTimeLocal() == null) {
      stmt.a(5);
    } else {
      stmt.a(5, value.getDateTimeLocal());
    }
    // Position 6 must stay serving_size, so reordering the column list means renumbering every
    // bind below.
    stmt.a(6, value.getServingSize());
    if (value.getServingSizeUnit() == null) {
      stmt.a(7);
    } else {
      stmt.a(7, value.getServingSizeUnit());
    }
    stmt.a(8, value.getServingsHad());
    if (value.getServingsHadUnit() == null) {
      stmt.a(9);
    } else {
      stmt.a(9, value.getServingsHadUnit());
    }
    stmt.a(10, value.getCaloriesAsEntered());
    stmt.a(11, value.getFatAsEntered());
    stmt.a(12, value.getCarbAsEntered());
    stmt.a(13, value.getProteinAsEntered());
    stmt.a(14, value.getCaloriesCalculated());
    stmt.a(15, value.getFatCalculated());
    stmt.a(16, value.getCarbCalculated());
    stmt.a(17, value.getProteinCalculated());
  }
}
