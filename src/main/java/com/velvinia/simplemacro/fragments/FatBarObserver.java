package com.velvinia.simplemacro.fragments;

import b.h.a.a_2;

import c.b.a.a.d.b_2;
import c.b.a.a.d.c_2;

import com.github.mikephil.charting.charts.BarChart;
import com.velvinia.simplemacro.R;

import java.util.ArrayList;
import java.util.List;

class FatBarObserver implements androidx.lifecycle.u<ArrayList<c_2>> {
    final StatsFragment fragment;
    final BarChart chart;
    FatBarObserver(StatsFragment statsfragment, BarChart barchart)
    {
        fragment = statsfragment;
        chart = barchart;
    }
    /**
     * Copies the points into a fresh list, then adds a "Fat" dataset to the chart's existing bar
     * data.
     */
    public void a(ArrayList<c_2> arraylist)
    {
        List list = new ArrayList();
        for (int i = 0; i < arraylist.size(); i++)
            list.add(arraylist.get(i));

        c.b.a.a.d.f_2<c_2> dataSet = new b_2(list, "Fat");
        dataSet.a(false);
        dataSet.e(a_2.a(fragment.m(), R.color.fat_color));
        // Needs loadChartData to have set bar data on this chart first. Without it getBarData()
        // has nothing to add to.
        chart.getBarData().a(dataSet);
        chart.l();
        chart.invalidate();
    }
}
