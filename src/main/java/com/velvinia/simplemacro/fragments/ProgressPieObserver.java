/*
 * Copies each observed NutrientTotals value into the progress PieChart passed in, the same way
 * DailyPieObserver does for its chart; the HomeFragment reference is kept alongside.
 */
package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.model.NutrientTotals;
import com.velvinia.simplemacrocharts.PieChart;

class ProgressPieObserver implements Observer<NutrientTotals>
{
    final HomeFragment fragment;
    final PieChart chart;

    ProgressPieObserver(HomeFragment fragment, PieChart chart)
    {
        this.fragment = fragment;
        this.chart = chart;
    }

    @Override
    public void onChanged(NutrientTotals totals)
    {
        // Null totals leave the chart unchanged. Arguments are passed as fat, carbs, protein.
        if (totals != null)
        {
            chart.setMacros(totals.getFat(), totals.getCarbs(), totals.getProtein());
        }
    }
}
