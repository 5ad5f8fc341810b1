/*
 * Moves a version 2 database to version 3 by rebuilding three tables in turn. Each step creates
 * the new table, copies every row of the old one with fresh random UUID keys and reshaped columns,
 * then drops the old table. Goals come from macroGoals, plus one extra all-zero goal added after
 * the copy. Entries come from macros, with calories recomputed from the macros and per-serving or
 * per-measurement values derived. Favorites come from savedEntries. The resulting tables must
 * match the layout OpenCallback.validateMigration checks, or opening the database fails with an
 * exception after the migration.
 */
package com.velvinia.simplemacro.database.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velvinia.simplemacro.util.DateUtils;
import com.velvinia.simplemacro.util.UnitConverter;

import org.joda.time.DateTime;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;

final class Migration2To3 extends Migration {
    /**
     * Room picks this migration for an upgrade from startVersion to endVersion; UserDatabase
     * passes 2 and 3.
     */
    Migration2To3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags mirror the goals table in createAllTables and the
        // goals check in validateMigration; any difference makes that validation throw.
        final String goalTableCreateStatement = "CREATE TABLE goals (uuid TEXT NOT NULL, date TEXT NOT NULL," +
                "calories INTEGER NOT NULL, fat REAL NOT NULL, carb REAL NOT NULL," +
                "protein REAL NOT NULL, added_as_percent INTEGER NOT NULL, PRIMARY KEY(uuid))";

        db.execSQL(goalTableCreateStatement);

        // Every old goal row is read, and each column is looked up by its old name, so those names
        // must exist exactly as written.
        final Cursor oldGoals = db.query("SELECT * FROM macroGoals");
        try {
            while (oldGoals.moveToNext()) {
                // The old date text is normalised by DateUtils.formatDateString; entry dates below
                // pass through the same conversion.
                final String date = DateUtils.formatDateString(oldGoals.getString(oldGoals.getColumnIndex("date")));
                final ContentValues goal = new ContentValues();
                goal.put("date", date);
                // Each copied goal gets a new random UUID as its primary key; no old identifier is
                // carried over.
                goal.put("uuid", UUID.randomUUID().toString());
                goal.put("calories", oldGoals.getDouble(oldGoals.getColumnIndex("calGoal")));
                goal.put("fat", oldGoals.getDouble(oldGoals.getColumnIndex("fatGoal")));
                goal.put("carb", oldGoals.getDouble(oldGoals.getColumnIndex("carbGoal")));
                goal.put("protein", oldGoals.getDouble(oldGoals.getColumnIndex("proteinGoal")));
                // Every copied goal gets added_as_percent 0.
                goal.put("added_as_percent", 0);
                db.insert("goals", SQLiteDatabase.CONFLICT_NONE, goal);
            }

        } finally {
            // The cursor is closed and macroGoals dropped in the finally block, so the drop
            // happens even if copying a row throws.
            oldGoals.close();
            db.execSQL("DROP TABLE macroGoals");
        }

        // After the copy, one more goal with every amount zero and the same fixed date GoalSeeder
        // uses is added to the table.
        final ContentValues initialGoal = new ContentValues();
        initialGoal.put("date", DateUtils.formatDateTime(new DateTime(2014, 1, 1, 0, 0)));
        initialGoal.put("uuid", UUID.randomUUID().toString());
        initialGoal.put("calories", 0);
        initialGoal.put("fat", 0);
        initialGoal.put("carb", 0);
        initialGoal.put("protein", 0);
        initialGoal.put("added_as_percent", 0);
        db.insert("goals", SQLiteDatabase.CONFLICT_NONE, initialGoal);

        // Layout mirrors the entries table in createAllTables and the seventeen columns
        // validateMigration expects.
        final String macroTableCreateStatement = "CREATE TABLE entries (uuid TEXT NOT NULL, entry_id text NOT NULL, " +
                        "name TEXT NOT NULL, date TEXT NOT NULL, date_time_local TEXT NOT NULL," +
                        "serving_size REAL NOT NULL, serving_size_unit TEXT NOT NULL, servings_had REAL NOT NULL, " +
                        "servings_had_unit TEXT NOT NULL," +
                        "calories_as_entered INTEGER NOT NULL, fat_as_entered REAL NOT NULL, " +
                        "carb_as_entered REAL NOT NULL, protein_as_entered REAL NOT NULL," +
                        "calories_calculated INTEGER NOT NULL, fat_calculated REAL NOT NULL, " +
                        "carb_calculated REAL NOT NULL, protein_calculated REAL NOT NULL, " +
                        "PRIMARY KEY(uuid))";

        db.execSQL(macroTableCreateStatement);

        final Cursor oldEntries = db.query("SELECT * FROM macros");
        try {
            while (oldEntries.moveToNext()) {
                final ContentValues entry = new ContentValues();
                entry.put("uuid", UUID.randomUUID().toString());
                // entry_id gets its own random UUID, separate from the primary key uuid.
                entry.put("entry_id", UUID.randomUUID().toString());
                entry.put("name", oldEntries.getString(oldEntries.getColumnIndex("name")));
                final String date = oldEntries.getString(oldEntries.getColumnIndex("date"));
                final String time = oldEntries.getString(oldEntries.getColumnIndex("time"));
                entry.put("date", DateUtils.formatDateString(date));
                // date_time_local is built from the old date and time text together;
                // DateUtils.formatTimeWithFallbackLocales does that parsing.
                entry.put("date_time_local", DateUtils.formatTimeWithFallbackLocales(date, time));
                final double oldServingSize = oldEntries.getDouble(oldEntries.getColumnIndex("serving_size"));
                final String oldServingUnit = oldEntries.getString(oldEntries.getColumnIndex("serving_unit"));
                entry.put("serving_size", oldServingSize);
                entry.put("serving_size_unit", oldServingUnit);
                final double fat = oldEntries.getDouble(oldEntries.getColumnIndex("fat"));
                final double carb = oldEntries.getDouble(oldEntries.getColumnIndex("carb"));
                final double protein = oldEntries.getDouble(oldEntries.getColumnIndex("protein"));
                // Calories are rebuilt at 9 per gram of fat and 4 per gram of carb and protein;
                // for example fat 10, carb 20, protein 30 gives 90 + 80 + 120 = 290.
                final double calories = (fat * 9) + (carb * 4) + (protein * 4);
                // A zero entered measurement means the old row counts servings instead;
                // otherwise the measurement is converted against the serving size.
                final double oldEnteredMeasurement = oldEntries.getDouble(oldEntries.getColumnIndex("entered_measurement"));
                if (oldEnteredMeasurement == 0) {
                    final double numberOfServings = oldEntries.getDouble(oldEntries.getColumnIndex("number_of_servings"));
                    // Zero servings would divide by zero below, so such rows store zero for every
                    // as-entered amount with the unit serving(s).
                    if (numberOfServings == 0) {
                        entry.put("servings_had", 0.0);
                        entry.put("servings_had_unit", "serving(s)");
                        entry.put("calories_as_entered", 0);
                        entry.put("fat_as_entered", 0.0);
                        entry.put("carb_as_entered", 0.0);
                        entry.put("protein_as_entered", 0.0);
                    } else {
                        // Per-serving values divide each total by the servings: calories 290 over
                        // 3 servings is 96.67, truncated by the int cast to 96; carb 20 over 3 is
                        // 6.666..., rounded half-up to two places as 6.67.
                        entry.put("servings_had", numberOfServings);
                        entry.put("servings_had_unit", "serving(s)");
                        entry.put("calories_as_entered", (int) (calories / numberOfServings));
                        entry.put("fat_as_entered", BigDecimal.valueOf(fat / numberOfServings).setScale(2, RoundingMode.HALF_UP).doubleValue());
                        entry.put("carb_as_entered", BigDecimal.valueOf(carb / numberOfServings).setScale(2, RoundingMode.HALF_UP).doubleValue());
                        entry.put("protein_as_entered", BigDecimal.valueOf(protein / numberOfServings).setScale(2, RoundingMode.HALF_UP).doubleValue());
                    }
                } else {
                    final String oldEnteredMeasurementUnit = oldEntries.getString(oldEntries.getColumnIndex("entered_measurement_unit"));
                    entry.put("servings_had", oldEnteredMeasurement);
                    entry.put("servings_had_unit", oldEnteredMeasurementUnit);
                    // Each total goes through UnitConverter.convertAmount with the serving size
                    // and the entered measurement and unit; the calorie result is cast to int,
                    // dropping any fraction, while the macro results are stored without rounding.
                    entry.put("calories_as_entered", (int) UnitConverter.convertAmount(oldServingSize, calories, oldEnteredMeasurement, oldEnteredMeasurementUnit));
                    entry.put("fat_as_entered", UnitConverter.convertAmount(oldServingSize, fat, oldEnteredMeasurement, oldEnteredMeasurementUnit));
                    entry.put("carb_as_entered", UnitConverter.convertAmount(oldServingSize, carb, oldEnteredMeasurement, oldEnteredMeasurementUnit));
                    entry.put("protein_as_entered", UnitConverter.convertAmount(oldServingSize, protein, oldEnteredMeasurement, oldEnteredMeasurementUnit));

                }
                // Calculated columns keep the full totals: calories rounded to the nearest whole
                // number, macros rounded half-up to one decimal, so fat 12.25 is stored as 12.3.
                entry.put("calories_calculated", Math.round(calories));
                entry.put("fat_calculated", BigDecimal.valueOf(fat).setScale(1, RoundingMode.HALF_UP).doubleValue());
                entry.put("carb_calculated", BigDecimal.valueOf(carb).setScale(1, RoundingMode.HALF_UP).doubleValue());
                entry.put("protein_calculated", BigDecimal.valueOf(protein).setScale(1, RoundingMode.HALF_UP).doubleValue());

                db.insert("entries", SQLiteDatabase.CONFLICT_NONE, entry);

            }
        } finally {
            // As with goals, the cursor is closed and macros dropped whether or not every row was
            // copied.
            oldEntries.close();
            db.execSQL("DROP TABLE macros");
        }

        // title and serving_unit are the only nullable columns, matching the favorites check in
        // validateMigration.
        final String favoriteTableCreateStatement = "CREATE TABLE favorites (uuid TEXT NOT NULL" +
                " , title TEXT, serving_unit TEXT, serving_size REAL NOT NULL, " +
                "calories INTEGER NOT NULL, fat REAL NOT NULL, carb REAL NOT NULL, " +
                "protein REAL NOT NULL, PRIMARY KEY(uuid))";

        db.execSQL(favoriteTableCreateStatement);

        final Cursor oldSavedEntries = db.query("SELECT * FROM savedEntries");
        try {
            while (oldSavedEntries.moveToNext()) {
                final ContentValues favorite = new ContentValues();
                favorite.put("uuid", UUID.randomUUID().toString());
                favorite.put("title", oldSavedEntries.getString(oldSavedEntries.getColumnIndex("name")));
                favorite.put("serving_unit", oldSavedEntries.getString(oldSavedEntries.getColumnIndex("serving_unit")));
                favorite.put("serving_size", oldSavedEntries.getDouble(oldSavedEntries.getColumnIndex("serving_size")));
                final double fat = oldSavedEntries.getDouble(oldSavedEntries.getColumnIndex("fat"));
                final double carb = oldSavedEntries.getDouble(oldSavedEntries.getColumnIndex("carb"));
                final double protein = oldSavedEntries.getDouble(oldSavedEntries.getColumnIndex("protein"));
                // Calories use the same 9/4/4 factors and are rounded to the nearest whole number,
                // so 290.4 is stored as 290.
                favorite.put("calories", (int) Math.round((fat * 9) + (carb * 4) + (protein * 4)));
                // Double.toString gives the shortest decimal text for the value, so half-up
                // rounding to two places acts on that text; 2.345 becomes 2.35.
                favorite.put("fat", new BigDecimal(Double.valueOf(fat).toString()).setScale(2, RoundingMode.HALF_UP).doubleValue());
                favorite.put("carb", new BigDecimal(Double.valueOf(carb).toString()).setScale(2, RoundingMode.HALF_UP).doubleValue());
                favorite.put("protein", new BigDecimal(Double.valueOf(protein).toString()).setScale(2, RoundingMode.HALF_UP).doubleValue());
                db.insert("favorites", SQLiteDatabase.CONFLICT_NONE, favorite);

            }
        } finally {
            oldSavedEntries.close();
            db.execSQL("DROP TABLE savedEntries");
        }
    }
}
