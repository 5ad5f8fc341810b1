package com.velvinia.simplemacro.fragments;

import c.b.a.a.d.c_2;

import java.util.Comparator;

class CalorieEntryComparator implements Comparator<c_2>
{
    final CalorieEntryCollector parent;

    CalorieEntryComparator(CalorieEntryCollector parent)
    {
        this.parent = parent;
    }

    @Override
    public int compare(c_2 entryA, c_2 entryB)
    {
        // Sorts ascending by d(). The float difference is cast to int, so 2.7 gives 2 and -0.5
        // gives 0.
        float difference = (entryA.d() - entryB.d());
        return (int) difference;
    }
}
