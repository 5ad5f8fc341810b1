/*
 * Seeds a new database: when Room creates the file, GoalSeeder runs once on a new single-thread
 * executor, off the thread that opened the database.
 */
package com.velvinia.simplemacro.database.user;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class SeedCallback extends RoomDatabase.Callback {
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        super.onCreate(db);
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(new GoalSeeder(this));
        executor.shutdown();
    }
}
