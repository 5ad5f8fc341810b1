package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import c.b.a.a.c.a_2;

import com.github.mikephil.charting.charts.BarChart;

class ProteinChartObserver implements Observer<Integer>
{
    final StatsFragment fragment;
    final BarChart chart;

    ProteinChartObserver(StatsFragment fragment, BarChart chart)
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
            // Protein labels use the grams formatter.
            yAxis.a(new ProteinLabelFormatter(this));
            yAxis.a(fragment.createHighlight(maxValue, StatsFragment.MacroType.PROTEIN));
            yAxis.d(false);
        }
    }
}
