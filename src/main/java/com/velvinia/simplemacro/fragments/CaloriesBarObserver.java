package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import b.h.a.a_2;

import c.b.a.a.d.b_2;
import c.b.a.a.d.c_2;

import com.github.mikephil.charting.charts.BarChart;
import com.velvinia.simplemacro.R;

import java.util.ArrayList;
import java.util.List;

class CaloriesBarObserver implements Observer<List<c_2>>
{
    final StatsFragment fragment;
    final BarChart chart;

    CaloriesBarObserver(StatsFragment fragment, BarChart chart)
    {
        this.fragment = fragment;
        this.chart = chart;
    }

    @Override
    public void onChanged(List<c_2> result)
    {
        // The data set gets a new list. The entries inside it are the same objects as in result.
        List<c_2> barEntries = new ArrayList<>();

        //copy the entries one by one into a new list
        for (int i = 0; i < result.size(); i++)
        {
            barEntries.add(result.get(i)); //save entry in barEntries
        }

        //bind barEntries to dataSet
        c.b.a.a.d.f_2<c_2> barSet = new b_2(barEntries, "Calories");
        barSet.a(false);
        barSet.e(a_2.a(fragment.m(), R.color.barchart_color));
        // Adds the calories set to the chart's current bar data. getBarData() is not null-checked
        // here.
        chart.getBarData().a(barSet);

        //update bar chart
        chart.l();
        chart.invalidate();
    }
}
