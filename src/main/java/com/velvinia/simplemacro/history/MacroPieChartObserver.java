package com.velvinia.simplemacro.history;

import androidx.lifecycle.u;

import com.velvinia.simplemacro.model.NutrientTotals;
import com.velvinia.simplemacrocharts.PieChart;

class MacroPieChartObserver implements u<NutrientTotals> {
    final HistoryFragment2 fragment;
    final PieChart chart;

    MacroPieChartObserver(HistoryFragment2 fragment, PieChart chart) {
        this.fragment = fragment;
        this.chart = chart;
    }

    @Override
    public void a(NutrientTotals totals) {
        // A null total leaves the chart untouched. The argument order protein, fat, carbs must
        // match setMacros.
        if (totals != null) {
            chart.setMacros(totals.getProtein(), totals.getFat(), totals.getCarbs());
        }
    }
}
