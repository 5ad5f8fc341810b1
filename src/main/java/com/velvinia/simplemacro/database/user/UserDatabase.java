/*
 * Gives the app one shared Room database for entries, favorites and goals, built lazily from the
 * application context with the 2-to-3 migration and the seeding callback registered.
 * Room.databaseBuilder produces UserDatabase_Impl, which supplies the DAO getters.
 */
package com.velvinia.simplemacro.database.user;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.velvinia.simplemacro.database.user.entry.EntryDao;
import com.velvinia.simplemacro.database.user.goal.FavoriteDao;
import com.velvinia.simplemacro.database.user.favorite.GoalDao;

public abstract class UserDatabase extends RoomDatabase  {
    static volatile UserDatabase instance;

    public abstract EntryDao entryDao();
    public abstract FavoriteDao favoriteDao();
    public abstract GoalDao goalDao();

    /**
     * Double-checked locking: the volatile field lets later calls return without locking, and the
     * second null check inside the lock stops two threads from each building a database. Using the
     * application context keeps the database from holding a shorter-lived context.
     */
    public static UserDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (UserDatabase.class) {
                if (instance == null) {
                    final RoomDatabase.Builder<UserDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                            UserDatabase.class, "simpleMacroDatabase.db");
                    builder.addMigrations(MIGRATION_2_3);
                    builder.addCallback(new SeedCallback());
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    static final Migration MIGRATION_2_3 = new Migration2To3(2, 3);
}
