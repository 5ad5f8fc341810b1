/*
 * Declares goal storage: insert, update, date-based or newest lookups, live or direct, and
 * deleting goals dated after a given date.
 */
package com.velvinia.simplemacro.database.user.favorite;

import androidx.lifecycle.LiveData;

public interface GoalDao {
    void insert(Goal goal);

    void update(Goal goal);

    String getUuidByDate(String date);

    LiveData<Goal> getGoalByDate(String date);

    LiveData<Goal> getLatestGoalLive();

    Goal getLatestGoal();

    void deleteGoalsAfter(String date);
}
