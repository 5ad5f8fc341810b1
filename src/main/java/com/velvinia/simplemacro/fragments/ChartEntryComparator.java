package com.velvinia.simplemacro.fragments;

import com.github.mikephil.charting.data.BarEntry;

import java.util.Comparator;

class ChartEntryComparator implements Comparator<BarEntry> {
    final FatEntriesObserver observer;

    ChartEntryComparator(FatEntriesObserver fatentriesobserver)
    {
        this.observer = fatentriesobserver;
    }

    /**
     * Orders by the difference of getX(), cast to int. A gap smaller than 1 in either direction
     * counts as equal, so 2.0 and 2.5 compare as 0.
     */
    public int compare(BarEntry entry1, BarEntry entry2)
    {
        return (int)(entry1.getX() - entry2.getX());
    }
}
