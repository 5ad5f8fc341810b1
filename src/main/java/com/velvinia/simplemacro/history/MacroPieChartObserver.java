package com.velvinia.simplemacro.history;

import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.model.NutrientTotals;
import com.velvinia.simplemacrocharts.PieChart;

class MacroPieChartObserver implements Observer<NutrientTotals> {
    final HistoryPageFragment fragment;
    final PieChart chart;

    MacroPieChartObserver(HistoryPageFragment fragment, PieChart chart) {
        this.fragment = fragment;
        this.chart = chart;
    }

    @Override
    public void onChanged(NutrientTotals totals) {
        // A null total leaves the chart untouched. The argument order fat, carbs, protein must
        // match setMacros.
        if (totals != null) {
            chart.setMacros(totals.getFat(), totals.getCarbs(), totals.getProtein());
        }
    }
}
