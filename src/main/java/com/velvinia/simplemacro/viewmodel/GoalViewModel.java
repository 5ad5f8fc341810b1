/*
 * Exposes the most recently stored goal from the repository as LiveData, both as stored and with
 * its macros rounded to one decimal place.
 */
package com.velvinia.simplemacro.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.repository.UserRepository;

import java.math.BigDecimal;

public class GoalViewModel extends androidx.lifecycle.AndroidViewModel {

    private UserRepository repository;
    private LiveData<Goal> totals, roundedTotals;


    public GoalViewModel(Application application) {
        super(application);
        repository = UserRepository.getInstance(application);
        // Holds the repository's LiveData for the most recent goal; it is never re-queried.
        this.totals = repository.getLatestGoal();
        // roundGoal changes the Goal in place, so once this map runs, observers of totals also see
        // the rounded values.
        this.roundedTotals = Transformations.map(totals, GoalViewModel::roundGoal);
    }

    // rounds the goal's macro values to one decimal place
    static Goal roundGoal(Goal goal) {
        // A null goal, meaning none is stored, passes through unchanged.
        if (goal != null) {
            goal.setFat(BigDecimal.valueOf(goal.getFat()).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue());
            goal.setCarb(BigDecimal.valueOf(goal.getCarb()).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue());
            goal.setProtein(BigDecimal.valueOf(goal.getProtein()).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue());
        }
        return goal;
    }

    public LiveData<Goal> getTotals ()
    {
        return totals;
    }

    public LiveData<Goal> getRoundedTotals() {
        return roundedTotals;
    }
}
