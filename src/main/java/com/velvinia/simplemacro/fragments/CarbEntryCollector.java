package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import c.b.a.a.d.c_2;

import com.velvinia.simplemacro.model2.Ration;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Adds one bar entry per Ration update to a shared list, then publishes the list once it is full.
 */
class CarbEntryCollector implements Observer<Ration>
{
    final StatsFragment fragment;
    final int goalValue;
    final ArrayList entries;
    final int entryCount;
    final androidx.lifecycle.t liveEntries;

    CarbEntryCollector(StatsFragment fragment, int goalValue, ArrayList entries, int entryCount, androidx.lifecycle.t liveEntries)
    {
        this.fragment = fragment;
        this.goalValue = goalValue;
        this.entries = entries;
        this.entryCount = entryCount;
        this.liveEntries = liveEntries;
    }

    @Override
    public void onChanged(Ration ration)
    {
        c_2 entry = new c_2(goalValue, ((float) ration.getAmount()));
        entries.add(entry);


        //when all entries have been retrieved,
        //sort entries in ascending order, then update live data
        if (entries.size() == entryCount + 1)
        {
            Collections.sort(entries, new CarbEntryComparator(this));
            liveEntries.b(entries);
        }
    }
}
