package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.charts.BarChart;
import com.velvinia.simplemacro.R;

import java.util.ArrayList;
import java.util.List;

class CarbsBarObserver implements Observer<ArrayList<BarEntry>>
{
    final StatsFragment fragment;
    final BarChart chart;

    CarbsBarObserver(StatsFragment fragment, BarChart chart)
    {
        this.fragment = fragment;
        this.chart = chart;
    }

    @Override
    public void onChanged(ArrayList<BarEntry> result)
    {
        // The data set gets a new list. The entries inside it are the same objects as in result.
        List<BarEntry> barEntries = new ArrayList<>();

        //copy the entries one by one into a new list
        for (int i = 0; i < result.size(); i++)
        {
            barEntries.add(result.get(i)); //save entry in barEntries
        }


        //bind barEntries to dataSet
        com.github.mikephil.charting.data.DataSet<BarEntry> barSet = new BarDataSet(barEntries, "Carbs");
        barSet.setDrawValues(false);
        barSet.setColor(ContextCompat.getColor(fragment.getContext(), R.color.carb_color));
        // Replaces the chart's current bar data sets with the carbs set. getBarData() is not
        // null-checked here.
        chart.getBarData().clearValues();
        chart.getBarData().addDataSet(barSet);


        //update bar chart
        chart.notifyDataSetChanged();
        chart.invalidate();
    }
}
