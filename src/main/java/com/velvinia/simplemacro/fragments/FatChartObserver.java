/*
 * Redraws the fat chart's left axis when a new goal value arrives: gram labels via
 * FatLabelFormatter and one goal line from createHighlight, skipped while the chart has no bar
 * data.
 */
package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.charts.BarChart;

class FatChartObserver implements Observer<Integer>
{
    final StatsFragment fragment;
    final BarChart chart;

    FatChartObserver(StatsFragment fragment, BarChart chart)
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
            // Clearing first keeps a single goal line however many times the goal changes.
            yAxis.removeAllLimitLines();
            yAxis.setValueFormatter(new FatLabelFormatter(this));
            yAxis.addLimitLine(fragment.createHighlight(maxValue, StatsFragment.MacroType.FAT));
            yAxis.setDrawLimitLinesBehindData(false);
        }
    }
}
