/*
 * Splits each observed Goal into four Integer values posted to the calories, fat, carb and protein
 * live data it was given. Each of the four receives a new value on every change, even when its
 * number is unchanged.
 */
package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.database.user.favorite.Goal;

class MacroTotalsObserver implements Observer<Goal>
{
    final StatsFragment fragment;
    final androidx.lifecycle.MutableLiveData caloriesLiveData;
    final androidx.lifecycle.MutableLiveData fatLiveData;
    final androidx.lifecycle.MutableLiveData carbLiveData;
    final androidx.lifecycle.MutableLiveData proteinLiveData;


    MacroTotalsObserver(
            StatsFragment fragment,
            androidx.lifecycle.MutableLiveData caloriesLiveData,
            androidx.lifecycle.MutableLiveData fatLiveData,
            androidx.lifecycle.MutableLiveData carbLiveData,
            androidx.lifecycle.MutableLiveData proteinLiveData)
    {

        this.fragment = fragment;
        this.caloriesLiveData = caloriesLiveData;
        this.fatLiveData = fatLiveData;
        this.carbLiveData = carbLiveData;
        this.proteinLiveData = proteinLiveData;
    }

    @Override
    public void onChanged(Goal goal)
    {
        // Calories go through unrounded; setValue must be called on the main thread, as LiveData
        // requires.
        caloriesLiveData.setValue(Integer.valueOf(goal.getCalories()));
        // Math.round then the int cast: 42.5 gives 43, 42.49 gives 42.
        fatLiveData.setValue(Integer.valueOf((int) Math.round(goal.getFat())));
        carbLiveData.setValue(Integer.valueOf((int) Math.round(goal.getCarb())));
        proteinLiveData.setValue(Integer.valueOf((int) Math.round(goal.getProtein())));
    }
}
