package com.velvinia.simplemacro.history;

import androidx.lifecycle.u;

import com.velvinia.simplemacro.model.NutrientTotals;
import com.velvinia.simplemacrocharts.PieChart;

class CaloriePieChartObserver implements u<NutrientTotals> {
    final HistoryFragment2 fragment;
    final PieChart chart;
    CaloriePieChartObserver(HistoryFragment2 fragment, PieChart chart) {
        this.fragment = fragment;
        this.chart = chart;
    }

    @Override
    public void a(NutrientTotals totals) {

        // A null total leaves the chart as it was. The values are passed in the order protein,
        // fat, carbs.
        if (totals != null) {
            chart.setMacros(totals.getProtein(), totals.getFat(), totals.getCarbs());
        }
    }
}
