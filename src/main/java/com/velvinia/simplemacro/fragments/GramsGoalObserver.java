/*
 * Observes a LiveData<Goal> once. On the first value it puts the goal's gram amounts into the
 * shared intent, starts the activity from SetGoalFragment, then removes itself from the LiveData
 * it was given, so later goal updates don't launch the page again.
 */
package com.velvinia.simplemacro.fragments;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.database.user.favorite.Goal;

/**
 * Fills the intent for the "grams" page and passes it to owner.startActivity.
 */
class GramsGoalObserver implements Observer<Goal> {

    final SetGoalFragment owner;
    final Intent intent;
    final LiveData liveData;

    GramsGoalObserver(SetGoalFragment setGoalFragment, Intent goalIntent, LiveData<Goal> liveDataGoal) {
        owner = setGoalFragment;
        intent = goalIntent;
        liveData = liveDataGoal;
    }

    @Override
    public void onChanged(Goal goal) {

        int fatGrams = 0, carbGrams = 0, proteinGrams = 0, calories = 0;

        // Gram values are sent only for a goal not stored as percent; a null goal or a percent
        // goal sends zeros in all four extras.
        if (goal != null && !goal.getAddedAsPercent()) {

            // Casting truncates, so 55.7 g becomes 55.
            fatGrams = (int) goal.getFat();
            carbGrams = (int) goal.getCarb();
            proteinGrams = (int) goal.getProtein();
            calories = goal.getCalories();
        }

        intent.putExtra("pageType", "grams");
        intent.putExtra("calories", calories);
        intent.putExtra("fat_g", fatGrams);
        intent.putExtra("carb_g", carbGrams);
        intent.putExtra("protein_g", proteinGrams);

        owner.startActivity(intent);

        liveData.removeObserver(this);
    }
}
