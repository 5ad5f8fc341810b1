/*
 * Redraws the calories chart's goal line whenever a new goal value arrives, but only once the
 * chart has bar data; without it the update is dropped.
 */
package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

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
        if (chart.getBarData() != null)
        {
            int maxValue = max;
            AxisBase yAxis = chart.getAxisLeft();
            yAxis.removeAllLimitLines();
            yAxis.addLimitLine(fragment.createHighlight(maxValue, StatsFragment.MacroType.CALORIES));
            yAxis.setDrawLimitLinesBehindData(false);
            // MPAndroidChart falls back to its default formatter on null, so any gram-suffix
            // formatter left on this axis is replaced and calorie labels show plain numbers.
            yAxis.setValueFormatter((IAxisValueFormatter) null);
        }
    }
}
