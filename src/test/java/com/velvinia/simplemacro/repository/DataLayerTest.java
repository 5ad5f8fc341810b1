/*
 * Checks the repository and the diary view model against the Robolectric database. The checks
 * cover logging entries, summing a day's amounts, deleting entries and favorites, choosing goals
 * by date, and upgrading an old version-2 database file. Every test gets its repository from
 * UserRepository.getInstance after the singletons are reset, so each one starts on a fresh
 * database. Live results are read through TestSupport.valueOf, and where a test passes a condition
 * it is the value the read must come back with.
 */
package com.velvinia.simplemacro.repository;

import static com.velvinia.simplemacro.TestSupport.valueOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.velvinia.simplemacro.TestSupport;
import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.database.user.goal.Favorite;
import com.velvinia.simplemacro.model.MacroTargets;
import com.velvinia.simplemacro.model.NutrientTotals;
import com.velvinia.simplemacro.util.DateUtils;
import com.velvinia.simplemacro.viewmodel.DiaryViewModel;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Sets the entered amounts and the calculated amounts to the same numbers, so the sums do not
     * depend on which set the queries read.
     */
    static FoodEntry entry(String name, String date, int calories, double fat, double carb, double protein) {
        return new FoodEntry(name, date, 1, "serving(s)", 1, "serving(s)", calories, fat, carb, protein,
                calories, fat, carb, protein);
    }

    @Test
    public void loggedEntriesAndDaySumsReadBack() {
        UserRepository repository = UserRepository.getInstance(app);
        repository.insertFoodEntry(entry("Toast", "2020-05-01", 200, 5, 30, 6));
        repository.insertFoodEntry(entry("Egg", "2020-05-01", 80, 5.5, 0.5, 7));
        repository.insertFoodEntry(entry("Other day", "2020-05-02", 999, 9, 9, 9));

        // The entry dated 2020-05-02 has to be left out: only Toast and Egg count. The calorie sum
        // is 200 + 80 = 280, fat is 5 + 5.5 = 10.5, carbs 30 + 0.5 = 30.5 and protein 6 + 7 = 13.
        List<FoodEntry> entries = valueOf(repository.getMealsByDate("2020-05-01"), list -> list.size() == 2);
        assertEquals(2, entries.size());
        assertEquals(280, (int) valueOf(repository.getCalorieSum("2020-05-01"), s -> s.getCount() == 280).getCount());
        assertEquals(10.5, valueOf(repository.getFatSum("2020-05-01")).getAmount(), 1e-9);
        assertEquals(30.5, valueOf(repository.getCarbSum("2020-05-01")).getAmount(), 1e-9);
        assertEquals(13.0, valueOf(repository.getProteinSum("2020-05-01")).getAmount(), 1e-9);
        // A day with no entries sums to zero instead of failing.
        assertEquals(0.0, valueOf(repository.getFatSum("2019-01-01")).getAmount(), 1e-9);
    }

    @Test
    public void deletingAnEntryRemovesOnlyThatOne() {
        UserRepository repository = UserRepository.getInstance(app);
        FoodEntry keep = entry("Keep", "2020-05-01", 100, 1, 1, 1);
        FoodEntry drop = entry("Drop", "2020-05-01", 50, 1, 1, 1);
        repository.insertFoodEntry(keep);
        repository.insertFoodEntry(drop);
        valueOf(repository.getMealsByDate("2020-05-01"), list -> list.size() == 2);

        // The key is read from the object that was inserted, so the entry already carries its key
        // before the insert.
        repository.deleteMealByKey(drop.getUuid());

        List<FoodEntry> left = valueOf(repository.getMealsByDate("2020-05-01"), list -> list.size() == 1);
        assertEquals("Keep", left.get(0).getName());
    }

    @Test
    public void favoritesAreSavedListedCountedAndRemoved() {
        UserRepository repository = UserRepository.getInstance(app);
        Favorite oats = new Favorite("Oats", "g", 40, 150, 3, 27, 5);
        repository.insertFavorite(oats);
        repository.insertFavorite(new Favorite("Milk", "ml", 250, 120, 5, 12, 8));

        List<Favorite> all = valueOf(repository.getFavorites(), list -> list.size() == 2);
        assertEquals(2, all.size());
        // With two favorites saved and no food entries, this count reads 2.
        assertEquals(2, (int) valueOf(repository.getFoodEntryCount(), n -> n == 2));

        repository.deleteFavorite(oats);
        List<Favorite> left = valueOf(repository.getFavorites(), list -> list.size() == 1);
        assertEquals("Milk", left.get(0).getTitle());
        assertEquals(12, left.get(0).getCarbs(), 1e-9);
    }

    @Test
    public void savedGoalIsInForceFromTodayAndTheSeededZeroGoalBefore() {
        UserRepository repository = UserRepository.getInstance(app);
        Goal seeded = valueOf(repository.getLatestGoal());
        // A fresh database already holds a zero-calorie goal, dated 2014-01-01.
        assertEquals("2014-01-01", seeded.getDate());
        assertEquals(0, seeded.getCalories());

        repository.saveGoal(new Goal(2000, 70, 250, 100, false));
        String tomorrow = DateUtils.formatDateTime(DateTime.now().plusDays(1));
        // The saved goal carries today's date, so tomorrow falls under it, while 2015-06-01 still
        // falls under the seeded zero goal.
        Goal inForce = valueOf(repository.getGoalByDate(tomorrow), g -> g.getCalories() == 2000);
        assertEquals(250, inForce.getCarb(), 1e-9);
        assertEquals(0, valueOf(repository.getGoalByDate("2015-06-01")).getCalories());

        // A second save on the same day updates that day's goal instead of adding one.
        repository.saveGoal(new Goal(1800, 60, 200, 90, false));
        valueOf(repository.getGoalByDate(tomorrow), g -> g.getCalories() == 1800);
    }

    @Test
    public void versionTwoFileIsMigrated() {
        // Writes the old schema straight into the file that the repository opens, with
        // month/day/year dates and a 12-hour time. It stamps the file as version 2 and closes it
        // before the first getInstance call, so opening the repository runs the upgrade.
        File file = app.getDatabasePath("simpleMacroDatabase.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE macroGoals (date TEXT, calGoal REAL, fatGoal REAL, carbGoal REAL, proteinGoal REAL)");
        old.execSQL("INSERT INTO macroGoals VALUES ('03/01/2019', 2100, 70, 260, 110)");
        old.execSQL("CREATE TABLE macros (name TEXT, date TEXT, time TEXT, serving_size REAL, serving_unit TEXT,"
                + " fat REAL, carb REAL, protein REAL, entered_measurement REAL, entered_measurement_unit TEXT,"
                + " number_of_servings REAL)");
        old.execSQL("INSERT INTO macros VALUES ('Rice', '03/15/2019', '3:05 PM', 1, 'cup', 1, 45, 4, 0, '', 2)");
        old.execSQL("CREATE TABLE savedEntries (name TEXT, serving_unit TEXT, serving_size REAL, fat REAL,"
                + " carb REAL, protein REAL)");
        old.execSQL("INSERT INTO savedEntries VALUES ('Beans', 'g', 100, 0.5, 20, 8)");
        old.setVersion(2);
        old.close();

        UserRepository repository = UserRepository.getInstance(app);
        // The goal migrated from 03/01/2019 is in force on 2019-03-20, while 2018 dates still fall
        // under the seeded zero goal.
        Goal goal = valueOf(repository.getGoalByDate("2019-03-20"));
        assertEquals(2100, goal.getCalories());
        assertEquals(0, valueOf(repository.getGoalByDate("2018-01-01")).getCalories());

        FoodEntry rice = valueOf(repository.getMealsByDate("2019-03-15"), list -> !list.isEmpty()).get(0);
        assertEquals("Rice", rice.getName());
        // The 205 matches 1*9 + 45*4 + 4*4 for the row's fat, carbs and protein. The 2 servings
        // are carried over as the servings eaten.
        assertEquals(205, rice.getCaloriesCalculated());
        assertEquals(2, rice.getServingsHad(), 1e-9);
        assertEquals("serving(s)", rice.getServingsHadUnit());
        // The old '3:05 PM' time is merged into the date as 15:05.
        assertTrue(rice.getDateTimeLocal().startsWith("2019-03-15T15:05"));

        Favorite beans = valueOf(repository.getFavorites(), list -> !list.isEmpty()).get(0);
        assertEquals("Beans", beans.getName());
        // The favorite's calories are derived from its macros: 0.5*9 + 20*4 + 8*4 = 116.5, which
        // rounds to 117.
        assertEquals(117, beans.getCalories());
    }

    @Test
    public void diaryViewModelPublishesTheDay() {
        UserRepository repository = UserRepository.getInstance(app);
        String day = "2021-02-03";
        repository.insertFoodEntry(entry("A", day, 300, 10, 50, 25));
        repository.insertFoodEntry(entry("B", day, 100, 0.05, 0, 0));
        DiaryViewModel model = new DiaryViewModel(app);
        // The day filter starts the view model's queries, so it has to be set before the live
        // results are read.
        model.setDateFilter(DateTime.parse(day));

        assertEquals(2, valueOf(model.getEntries(), list -> list.size() == 2).size());
        MacroTargets totals = valueOf(model.getTotals(), t -> t.getCount() == 400);
        // The two fat amounts, 10 and 0.05, total 10.1 at this tolerance.
        assertEquals(10.1, totals.getFat(), 1e-9);
        NutrientTotals split = valueOf(model.getTotalPercentages(), p -> p.getFat() > 0);
        // The split matches taking the 10.1 g fat total as energy: 10.1*9 = 90.9, 50*4 = 200 and
        // 25*4 = 100 of 390.9 kcal, each rounded to one place.
        assertEquals(23.3, split.getFat(), 1e-9);
        assertEquals(51.2, split.getCarbs(), 1e-9);
        assertEquals(25.6, split.getProtein(), 1e-9);
        assertEquals(0, valueOf(model.getRoundedDayTotals()).getCalories());
    }
}
