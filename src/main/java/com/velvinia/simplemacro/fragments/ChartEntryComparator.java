package com.velvinia.simplemacro.fragments;

import c.b.a.a.d.c_2;

import java.util.Comparator;

class ChartEntryComparator implements Comparator<c_2> {
    final FatEntriesObserver observer;

    ChartEntryComparator(FatEntriesObserver fatentriesobserver)
    {
        this.observer = fatentriesobserver;
    }

    /**
     * Orders by the difference of d(), cast to int. A gap smaller than 1 in either direction
     * counts as equal, so 2.0 and 2.5 compare as 0.
     */
    public int compare(c_2 entry1, c_2 entry2)
    {
        return (int)(entry1.d() - entry2.d());
    }
}
