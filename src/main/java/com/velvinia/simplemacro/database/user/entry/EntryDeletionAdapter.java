/*
 * Supplies the SQL for EntryDaoImpl.delete, which acquires this shared statement, binds the uuid
 * to its one placeholder, executes it and releases it.
 */
package com.velvinia.simplemacro.database.user.entry;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * Shared statement deleting an entry by its uuid.
 */
class EntryDeletionAdapter extends SharedSQLiteStatement {
  final EntryDaoImpl dao;

  EntryDeletionAdapter(EntryDaoImpl dao, RoomDatabase db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM Entries WHERE uuid = ?";
  }
}
