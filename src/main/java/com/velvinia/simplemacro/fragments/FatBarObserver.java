/*
 * Draws the day-by-day fat totals published by FatEntriesObserver as one bar dataset on the stats
 * chart.
 */
package com.velvinia.simplemacro.fragments;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.charts.BarChart;
import com.velvinia.simplemacro.R;

import java.util.ArrayList;
import java.util.List;

class FatBarObserver implements androidx.lifecycle.Observer<ArrayList<BarEntry>> {
    final StatsFragment fragment;
    final BarChart chart;
    FatBarObserver(StatsFragment statsfragment, BarChart barchart)
    {
        fragment = statsfragment;
        chart = barchart;
    }
    /**
     * Copies the points into a fresh list, then puts a "Fat" dataset in place of the sets in the
     * chart's existing bar data.
     */
    public void onChanged(ArrayList<BarEntry> arraylist)
    {
        // The chart gets its own list, so later changes to the collector's shared list do not
        // change the dataset while it is on screen.
        List list = new ArrayList();
        for (int i = 0; i < arraylist.size(); i++)
            list.add(arraylist.get(i));

        com.github.mikephil.charting.data.DataSet<BarEntry> dataSet = new BarDataSet(list, "Fat");
        dataSet.setDrawValues(false);
        dataSet.setColor(ContextCompat.getColor(fragment.getContext(), R.color.fat_color));
        // Clearing the datasets from the existing BarData keeps the bar width that loadChartData
        // set on it. Only the "Fat" set remains afterwards.
        chart.getBarData().clearValues();
        chart.getBarData().addDataSet(dataSet);
        // The chart must be told its data changed before invalidate() so that it recomputes axis
        // ranges for the new bars.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }
}
