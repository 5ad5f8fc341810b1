/*
 * Exposes the user database to the rest of the app through one shared instance. Read methods hand
 * back the DAOs' LiveData queries directly, and one goal check runs blocking instead. Every write
 * is wrapped in a one-shot AsyncTask so the DAO call runs off the calling thread. The write tasks
 * are static nested classes that hold only the DAO they were given, and each uses just the first
 * argument passed to execute. Saving a goal is the one write with extra logic: it removes goals
 * dated after today, then inserts or updates the goal for today's date.
 */
package com.velvinia.simplemacro.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.velvinia.simplemacro.database.user.UserDatabase;
import com.velvinia.simplemacro.database.user.entry.EntryDao;
import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.database.user.goal.Favorite;
import com.velvinia.simplemacro.database.user.goal.FavoriteDao;
import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.database.user.favorite.GoalDao;
import com.velvinia.simplemacro.model2.Portion;
import com.velvinia.simplemacro.model2.Ration;
import com.velvinia.simplemacro.model2.Serving;
import com.velvinia.simplemacro.model2.TaggedCount;
import com.velvinia.simplemacro.util.DateUtils;

import org.joda.time.DateTime;

import java.util.List;

public class UserRepository {
    private final UserDatabase database;

    private static UserRepository instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building a repository. Only the
     * first call's Application is used; later arguments are ignored.
     */
    public static UserRepository getInstance(Application application) {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository(application);
                }
            }
        }

        return instance;
    }

    // singleton
    private UserRepository(Application application) {
        // All DAOs below are fetched from this database singleton on each call.
        database = UserDatabase.getInstance(application);
    }

    public LiveData<List<Favorite>> getFavorites() {
        return database.favoriteDao().getAll();
    }

    public LiveData<Goal> getLatestGoal() {
        return database.goalDao().getLatestGoalLive();
    }

    public LiveData<Portion> getCarbSum(String latestDate) {
        return database.entryDao().carbSumForDate(latestDate);
    }

    /**
     * The count comes from the favorite DAO, not the entry DAO.
     */
    public LiveData<Integer> getFoodEntryCount() {
        return database.favoriteDao().getCount();
    }

    /**
     * Blocks on the calling thread to read the latest goal, then compares calendar days only. It
     * returns true only when that goal is dated a later day than today, so a goal dated today
     * gives false.
     */
    public boolean hasGoalAfterToday() {
        DateTime latestDate = DateTime.parse(database.goalDao().getLatestGoal().getDate());
        DateTime currentDate = DateTime.now();
        return latestDate.toLocalDate().isAfter(currentDate.toLocalDate());
    }

    public LiveData<Serving> getFatSum(String latestDate) {
        return database.entryDao().fatSumForDate(latestDate);
    }

    public LiveData<Goal> getGoalByDate(String date) {
        return database.goalDao().getGoalByDate(date);
    }

    public LiveData<Ration> getProteinSum(String latestDate) {
        return database.entryDao().proteinSumForDate(latestDate);
    }

    public LiveData<TaggedCount> getCalorieSum(String latestDate) {
        return database.entryDao().calorieSumForDate(latestDate);
    }

    public LiveData<List<FoodEntry>> getMealsByDate(String latestDate) {
        return database.entryDao().entriesForDate(latestDate);
    }


    /**
     * Returns before the delete has run, since the DAO call happens in the background task.
     */
    public void deleteFavorite(Favorite baseFavorite) {
        // favorite
        new UserRepository.DeleteFavoriteTask(database.favoriteDao()).execute(baseFavorite);
    }

    public void insertFoodEntry(FoodEntry foodEntry) {
        new UserRepository.InsertMealTask(database.entryDao()).execute(foodEntry);
    }

    public void saveGoal(Goal profile) {
        new UserRepository.SaveGoalTask(database.goalDao()).execute(
                profile);
    }


    /**
     * An AsyncTask instance can be executed only once, which is why every write method creates a
     * new task.
     */
    private static class DeleteFavoriteTask extends AsyncTask<Favorite, Void, Void> {
        private FavoriteDao dao;

        DeleteFavoriteTask(FavoriteDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Favorite... foodEntries) {
            dao.delete(foodEntries[0]);
            return null;
        }
    }

    /**
     * Passes the entry's key string to EntryDao.delete on a background thread.
     */
    public void deleteMealByKey(String uuid) {
        new UserRepository.DeleteMealByKeyTask(database.entryDao()).execute(
                uuid);
    }

    public void insertFavorite(Favorite favorite) {
        new UserRepository.InsertFavoriteTask(database.favoriteDao()).execute(new Favorite[]{favorite});

    }

    private static class InsertFavoriteTask extends AsyncTask<Favorite, Void, Void> {
        private FavoriteDao dao;
        InsertFavoriteTask(FavoriteDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Favorite... foodEntries) {
            dao.insert(foodEntries[0]);
            return null;
        }
    }


    private static class DeleteMealByKeyTask extends AsyncTask<String, Void, Void> {
        private EntryDao dao;

        DeleteMealByKeyTask(EntryDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(String... uuids) {
            dao.delete(uuids[0]);
            return null;
        }
    }


    private static class InsertMealTask extends AsyncTask<FoodEntry, Void, Void> {
        private EntryDao dao;

        InsertMealTask(EntryDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(FoodEntry... foodEntries) {
            FoodEntry foodEntry = foodEntries[0];
            dao.insert(foodEntry);
            return null;
        }
    }


    private static class SaveGoalTask extends AsyncTask<Goal, Void, Void> {
        private GoalDao dao;

        SaveGoalTask(GoalDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Goal... profiles) {
            Goal profile = profiles[0];
            // Assumes at least one goal exists, because the latest goal's date is parsed without a
            // null check.
            Goal latestProfile = dao.getLatestGoal();
            DateTime latestDate = DateTime.parse(latestProfile.getDate());
            DateTime currentDate = DateTime.now();

            // the latest goal is dated after today
            if (latestDate.toLocalDate().isAfter(currentDate.toLocalDate())) {
                // Goal dates are ISO day strings from DateUtils.formatDateTime. If the latest goal
                // is dated, say, two days ahead, the goals dated after today's string are removed
                // before today's goal is written.
                dao.deleteGoalsAfter(DateUtils.formatDateTime(DateTime.now()));
            }


            // Looks up the goal already stored under today's date string.
            String uuid = dao.getUuidByDate(DateUtils.formatDateTime(DateTime.now()));

            // With no goal for today the passed goal is inserted as a new row. Otherwise today's
            // uuid is copied onto it so update targets that existing row instead of adding a
            // second one for the same day.
            if (uuid == null) {
                dao.insert(profile);
            } else {
                // This mutates the caller's Goal object.
                profile.setUuid(uuid);
                dao.update(profile);
            }

            return null;
        }
    }

}
