package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import c.b.a.a.c.a_2;
import c.b.a.a.e.c_2;

import com.github.mikephil.charting.charts.BarChart;

class CaloriesChartObserver implements Observer<Integer>
{
    final StatsFragment fragment;
    final BarChart chart;

    CaloriesChartObserver(StatsFragment fragment, BarChart chart)
    {
        this.fragment = fragment;
        this.chart = chart;
    }

    @Override
    public void onChanged(Integer max)
    {
        // Does nothing until bar data exists. Unboxing max throws if the LiveData holds null.
        if (chart.getBarData() != null)
        {
            int maxValue = max;
            a_2 yAxis = chart.getAxisLeft();
            yAxis.z();
            yAxis.a(fragment.createHighlight(maxValue, StatsFragment.MacroType.CALORIES));
            yAxis.d(false);
            // Unlike the fat, carb and protein axes, calories get a null formatter instead of a
            // grams suffix.
            yAxis.a((c_2) null);
        }
    }
}
