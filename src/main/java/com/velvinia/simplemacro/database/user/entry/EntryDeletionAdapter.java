package com.velvinia.simplemacro.database.user.entry;

import androidx.room.B;
import androidx.room.t;

/**
 * Shared statement deleting an entry by its uuid.
 */
class EntryDeletionAdapter extends B {
  final EntryDaoImpl dao;

  EntryDeletionAdapter(EntryDaoImpl dao, t db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String c() {
    // A null uuid never matches, because a comparison with NULL is never true.
    return "DELETE FROM Entries WHERE uuid = ?";
  }
}
