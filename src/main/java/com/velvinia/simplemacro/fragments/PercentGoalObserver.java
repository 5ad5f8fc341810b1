/*
 * Observes a LiveData<Goal> once. The first value is turned into a calorie percentage for each
 * macro and written into the shared intent, then the activity is started from SetGoalFragment and
 * the observer detaches itself, so later updates don't start it again.
 */
package com.velvinia.simplemacro.fragments;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.database.user.favorite.Goal;

/**
 * Fills the intent for the "percent" page and passes it to owner.startActivity.
 */
class PercentGoalObserver implements Observer<Goal> {

    final SetGoalFragment owner;
    final Intent intent;
    final LiveData liveData;

    PercentGoalObserver(SetGoalFragment setGoalFragment, Intent percentIntent, LiveData<Goal> liveDataGoal) {
        owner = setGoalFragment;
        intent = percentIntent;
        liveData = liveDataGoal;
    }

    @Override
    public void onChanged(Goal goal) {

        int fatPercent = 0, carbPercent = 0, proteinPercent = 0, calories = 0;

        // Only a goal stored as percent fills the values; a null goal or a gram goal sends zeros.
        if (goal != null && goal.getAddedAsPercent()) {
            calories = goal.getCalories();
            // Share of calories from each macro, rounded; e.g. 50 g fat in a 2000 kcal goal is 450
            // / 2000 × 100 = 22.5, rounded to 23.
            fatPercent = (int) Math.round(goal.getFat() * 9 / goal.getCalories() * 100);
            carbPercent = (int) Math.round(goal.getCarb() * 4 / goal.getCalories() * 100);
            proteinPercent = (int) Math.round(goal.getProtein() * 4 / goal.getCalories() * 100);
        }

        intent.putExtra("pageType", "percent");
        intent.putExtra("calories", calories);
        intent.putExtra("fat_percent", fatPercent);
        intent.putExtra("carb_percent", carbPercent);
        intent.putExtra("protein_percent", proteinPercent);

        owner.startActivity(intent);

        liveData.removeObserver(this);
    }
}
