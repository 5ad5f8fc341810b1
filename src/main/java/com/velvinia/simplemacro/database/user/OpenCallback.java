/*
 * Supplies the schema hooks RoomOpenHelper calls while opening the user database at version 3:
 * creating the tables on a new file, dropping them, forwarding create and open events to
 * registered callbacks, and checking the tables after a migration. createAllTables and
 * validateMigration describe the same three tables, favorites, goals and entries, and
 * Migration2To3 must produce that same shape. onOpen hands the live connection to
 * UserDatabase_Impl through its package accessors before any callback runs. The identity hash
 * written to room_master_table is what RoomOpenHelper compares, on later opens, with the hash
 * passed in UserDatabase_Impl.createOpenHelper.
 */
package com.velvinia.simplemacro.database.user;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class OpenCallback extends RoomOpenHelper.Delegate {
    /**
     * Database whose callbacks, connection and invalidation tracker this delegate drives; set once
     * in the constructor.
     */
    final UserDatabase_Impl database;

    OpenCallback(UserDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets these statements run on a file that already holds some of the tables
        // without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`uuid` TEXT NOT NULL, `title` TEXT, `serving_unit` TEXT, `serving_size` REAL NOT NULL, `calories` INTEGER NOT NULL, `fat` REAL NOT NULL, `carb` REAL NOT NULL, `protein` REAL NOT NULL, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goals` (`uuid` TEXT NOT NULL, `date` TEXT NOT NULL, `calories` INTEGER NOT NULL, `fat` REAL NOT NULL, `carb` REAL NOT NULL, `protein` REAL NOT NULL, `added_as_percent` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `entries` (`uuid` TEXT NOT NULL, `entry_id` TEXT NOT NULL, `name` TEXT NOT NULL, `date` TEXT NOT NULL, `date_time_local` TEXT NOT NULL, `serving_size` REAL NOT NULL, `serving_size_unit` TEXT NOT NULL, `servings_had` REAL NOT NULL, `servings_had_unit` TEXT NOT NULL, `calories_as_entered` INTEGER NOT NULL, `fat_as_entered` REAL NOT NULL, `carb_as_entered` REAL NOT NULL, `protein_as_entered` REAL NOT NULL, `calories_calculated` INTEGER NOT NULL, `fat_calculated` REAL NOT NULL, `carb_calculated` REAL NOT NULL, `protein_calculated` REAL NOT NULL, PRIMARY KEY(`uuid`))");
        // room_master_table keeps the schema identity hash in a single row under a fixed id, so
        // INSERT OR REPLACE overwrites that row instead of adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"74727c0e6e52129d5a6f947b996efa69\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three data tables are dropped; room_master_table stays, and createAllTables
        // rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `goals`");
        _db.execSQL("DROP TABLE IF EXISTS `entries`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // The callback list is null-checked before use; each registered callback, including the
        // SeedCallback added by UserDatabase, gets onCreate in registration order after Room has
        // run createAllTables on the new file.
        if (database.getCallbacks() != null) {
            for (int _i = 0, _size = database.getCallbacks().size(); _i < _size; _i++) {
                database.getCallbacks().get(_i).onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored in the base class first so the tracker setup and the callbacks
        // that follow work with this open database.
        database.setDatabase(_db);
        // Starts change tracking on this connection for the tables named in
        // createInvalidationTracker.
        database.initInvalidationTracker(_db);
        if (database.getCallbacks() != null) {
            for (int _i = 0, _size = database.getCallbacks().size(); _i < _size; _i++) {
                database.getCallbacks().get(_i).onOpen(_db);
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before any Migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected favorites layout and compares it with the live table read by
        // TableInfo.read; in each Column the boolean is NOT NULL and the number is the primary key
        // position, 1 for uuid and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(8);
        _columnsFavorites.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsFavorites.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsFavorites.put("serving_unit", new TableInfo.Column("serving_unit", "TEXT", false, 0));
        _columnsFavorites.put("serving_size", new TableInfo.Column("serving_size", "REAL", true, 0));
        _columnsFavorites.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0));
        _columnsFavorites.put("fat", new TableInfo.Column("fat", "REAL", true, 0));
        _columnsFavorites.put("carb", new TableInfo.Column("carb", "REAL", true, 0));
        _columnsFavorites.put("protein", new TableInfo.Column("protein", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
        // Any difference in column names, types, nullability, keys or indices throws, so the
        // database does not open; the message prints both layouts for comparison.
        if (!_infoFavorites.equals(_existingFavorites)) {
            throw new IllegalStateException("Migration didn't properly handle favorites(com.velvinia.simplemacro.database.user.favorites.Favorite).\n"
                    + " Expected:\n" + _infoFavorites + "\n"
                    + " Found:\n" + _existingFavorites);
        }
        // Same check for goals: seven columns, all NOT NULL, uuid as the only key column.
        final HashMap<String, TableInfo.Column> _columnsGoals = new HashMap<String, TableInfo.Column>(7);
        _columnsGoals.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsGoals.put("date", new TableInfo.Column("date", "TEXT", true, 0));
        _columnsGoals.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0));
        _columnsGoals.put("fat", new TableInfo.Column("fat", "REAL", true, 0));
        _columnsGoals.put("carb", new TableInfo.Column("carb", "REAL", true, 0));
        _columnsGoals.put("protein", new TableInfo.Column("protein", "REAL", true, 0));
        _columnsGoals.put("added_as_percent", new TableInfo.Column("added_as_percent", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoals = new TableInfo("goals", _columnsGoals, _foreignKeysGoals, _indicesGoals);
        final TableInfo _existingGoals = TableInfo.read(_db, "goals");
        if (!_infoGoals.equals(_existingGoals)) {
            throw new IllegalStateException("Migration didn't properly handle goals(com.velvinia.simplemacro.database.user.goals.Goal).\n"
                    + " Expected:\n" + _infoGoals + "\n"
                    + " Found:\n" + _existingGoals);
        }
        // Same check for entries: seventeen columns, all NOT NULL, uuid as the only key column.
        final HashMap<String, TableInfo.Column> _columnsEntries = new HashMap<String, TableInfo.Column>(17);
        _columnsEntries.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsEntries.put("entry_id", new TableInfo.Column("entry_id", "TEXT", true, 0));
        _columnsEntries.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsEntries.put("date", new TableInfo.Column("date", "TEXT", true, 0));
        _columnsEntries.put("date_time_local", new TableInfo.Column("date_time_local", "TEXT", true, 0));
        _columnsEntries.put("serving_size", new TableInfo.Column("serving_size", "REAL", true, 0));
        _columnsEntries.put("serving_size_unit", new TableInfo.Column("serving_size_unit", "TEXT", true, 0));
        _columnsEntries.put("servings_had", new TableInfo.Column("servings_had", "REAL", true, 0));
        _columnsEntries.put("servings_had_unit", new TableInfo.Column("servings_had_unit", "TEXT", true, 0));
        _columnsEntries.put("calories_as_entered", new TableInfo.Column("calories_as_entered", "INTEGER", true, 0));
        _columnsEntries.put("fat_as_entered", new TableInfo.Column("fat_as_entered", "REAL", true, 0));
        _columnsEntries.put("carb_as_entered", new TableInfo.Column("carb_as_entered", "REAL", true, 0));
        _columnsEntries.put("protein_as_entered", new TableInfo.Column("protein_as_entered", "REAL", true, 0));
        _columnsEntries.put("calories_calculated", new TableInfo.Column("calories_calculated", "INTEGER", true, 0));
        _columnsEntries.put("fat_calculated", new TableInfo.Column("fat_calculated", "REAL", true, 0));
        _columnsEntries.put("carb_calculated", new TableInfo.Column("carb_calculated", "REAL", true, 0));
        _columnsEntries.put("protein_calculated", new TableInfo.Column("protein_calculated", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntries = new TableInfo("entries", _columnsEntries, _foreignKeysEntries, _indicesEntries);
        final TableInfo _existingEntries = TableInfo.read(_db, "entries");
        if (!_infoEntries.equals(_existingEntries)) {
            throw new IllegalStateException("Migration didn't properly handle entries(com.velvinia.simplemacro.database.user.entries.Entry).\n"
                    + " Expected:\n" + _infoEntries + "\n"
                    + " Found:\n" + _existingEntries);
        }
    }
}
