/*
 * Keeps the goal screen's percentage labels and pie chart in step with a LiveData<Goal>. Unlike
 * the grams and percent observers it never removes itself, so every update rewrites the labels and
 * passes new values to the chart.
 */
package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacrocharts.PieChart;

class PieChartGoalObserver implements Observer<Goal> {

    final SetGoalFragment owner;
    final PieChart chart;

    PieChartGoalObserver(SetGoalFragment owner, PieChart pieChart) {
        this.owner = owner;
        chart = pieChart;
    }

    @Override
    public void onChanged(Goal goal) {

        if (goal != null) {

            double fatPercent = 0, carbPercent = 0, proteinPercent = 0;

            // A calorie goal of zero leaves all three percentages at 0 instead of dividing by
            // zero.
            if (goal.getCalories() != 0) {
                // e.g. 70 g fat in a 2100 kcal goal gives 630 / 2100 × 100 = 30.0.
                fatPercent = (goal.getFat() * 9 / goal.getCalories()) * 100;
                carbPercent = (goal.getCarb() * 4 / goal.getCalories()) * 100;
                proteinPercent = (goal.getProtein() * 4 / goal.getCalories()) * 100;
            }

            owner.binding.fatLabel.setText(owner.getString(R.string.goal_percent, fatPercent));
            owner.binding.fatGoalView.setText(owner.getString(R.string.goal_percent, carbPercent));
            owner.binding.proteinGoalView.setText(owner.getString(R.string.goal_percent, proteinPercent));

            // The chart receives calories per macro, not percentages.
            chart.setMacros((int) goal.getFat() * 9,
                    (int) goal.getCarb() * 4,
                    (int) goal.getProtein() * 4);
        } else {

            owner.binding.fatLabel.setText("0%");
            owner.binding.fatGoalView.setText("0%");
            owner.binding.proteinGoalView.setText("0%");

            // With no goal, the same value is passed for all three macros.
            chart.setMacros(1.0, 1.0, 1.0);
        }
    }
}
