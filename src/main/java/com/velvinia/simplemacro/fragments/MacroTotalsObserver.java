package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.database.user.favorite.Goal;

class MacroTotalsObserver implements Observer<Goal>
{
    final StatsFragment fragment;
    final androidx.lifecycle.t caloriesLiveData;
    final androidx.lifecycle.t fatLiveData;
    final androidx.lifecycle.t carbLiveData;
    final androidx.lifecycle.t proteinLiveData;


    MacroTotalsObserver(
            StatsFragment fragment,
            androidx.lifecycle.t caloriesLiveData,
            androidx.lifecycle.t fatLiveData,
            androidx.lifecycle.t carbLiveData,
            androidx.lifecycle.t proteinLiveData)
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
        // Calories pass through unchanged. Fat, carbs and protein are rounded to whole numbers, so
        // 42.5 becomes 43 and 42.4 becomes 42.
        caloriesLiveData.b(Integer.valueOf(goal.getCalories()));
        fatLiveData.b(Integer.valueOf((int) Math.round(goal.getFat())));
        carbLiveData.b(Integer.valueOf((int) Math.round(goal.getCarb())));
        proteinLiveData.b(Integer.valueOf((int) Math.round(goal.getProtein())));
    }
}
