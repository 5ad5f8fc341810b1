package com.velvinia.simplemacro.history;

import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.model.NutrientTotals;
import com.velvinia.simplemacrocharts.PieChart;

class CaloriePieChartObserver implements Observer<NutrientTotals> {
    final HistoryPageFragment fragment;
    final PieChart chart;
    CaloriePieChartObserver(HistoryPageFragment fragment, PieChart chart) {
        this.fragment = fragment;
        this.chart = chart;
    }

    @Override
    public void onChanged(NutrientTotals totals) {

        // A null total leaves the chart as it was. The values are passed in the order fat,
        // carbs, protein.
        if (totals != null) {
            chart.setMacros(totals.getFat(), totals.getCarbs(), totals.getProtein());
        }
    }
}
