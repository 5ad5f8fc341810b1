/*
 * Concrete Room database behind UserDatabase. It wires an OpenCallback into a RoomOpenHelper,
 * registers favorites, goals and entries with the invalidation tracker, empties all tables on
 * request, and creates each DAO once on first use. OpenCallback reaches the base class's callback
 * list, connection and tracker setup only through the package accessors defined here.
 */
package com.velvinia.simplemacro.database.user;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velvinia.simplemacro.database.user.entry.EntryDao;
import com.velvinia.simplemacro.database.user.entry.EntryDaoImpl;
import com.velvinia.simplemacro.database.user.goal.FavoriteDao;
import com.velvinia.simplemacro.database.user.goal.FavoriteDaoImpl;
import com.velvinia.simplemacro.database.user.favorite.GoalDao;
import com.velvinia.simplemacro.database.user.favorite.GoalDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public  final class UserDatabase_Impl extends UserDatabase {
  private volatile EntryDao _entryDao;

  private volatile GoalDao _goalDao;

  private volatile FavoriteDao _favoriteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 3 and the identity hash must agree with what OpenCallback writes to
    // room_master_table; RoomOpenHelper refuses a file whose stored hash matches neither of the
    // two strings given here.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenCallback(this, 3),
            "74727c0e6e52129d5a6f947b996efa69", "f50ec598e78c29bdbf1789bc61145b4f");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These three names are the tables observers can watch; the shadow-table and view maps are
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites","goals","entries");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread; the three deletes share one transaction, so either all
    // tables are emptied or none are.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `goals`");
      _db.execSQL("DELETE FROM `entries`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM, which SQLite cannot run
      // inside a transaction, return the freed space to the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // OpenCallback sits outside RoomDatabase's package and subclasses, so it reaches these
  // protected members through the accessors below.
  List<Callback> getCallbacks() {
    return mCallbacks;
  }

  void setDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  void initInvalidationTracker(SupportSQLiteDatabase db) {
    internalInitInvalidationTracker(db);
  }

  @Override
  public EntryDao entryDao() {
    // Lazy creation with double-checked locking on this object; the volatile field makes the built
    // DAO visible to other threads. goalDao and favoriteDao follow the same pattern.
    if (_entryDao != null) {
      return _entryDao;
    } else {
      synchronized(this) {
        if(_entryDao == null) {
          _entryDao = new EntryDaoImpl(this);
        }
        return _entryDao;
      }
    }
  }

  @Override
  public GoalDao goalDao() {
    if (_goalDao != null) {
      return _goalDao;
    } else {
      synchronized(this) {
        if(_goalDao == null) {
          _goalDao = new GoalDaoImpl(this);
        }
        return _goalDao;
      }
    }
  }

  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
