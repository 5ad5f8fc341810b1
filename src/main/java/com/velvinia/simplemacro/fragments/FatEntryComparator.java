package com.velvinia.simplemacro.fragments;

import com.github.mikephil.charting.data.BarEntry;

import java.util.Comparator;

class FatEntryComparator implements Comparator<BarEntry>
{
    final FatEntryCollector collector;

    FatEntryComparator(FatEntryCollector collector)
    {
        this.collector = collector;
    }

    @Override
    public int compare(BarEntry entryA, BarEntry entryB)
    {
        // Sorts ascending by getX(). The float difference is cast to int, so 2.7 gives 2 and -0.5
        // gives 0.
        float difference = (entryA.getX() - entryB.getX());
        return (int) difference;
    }
}
