package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.data.BarEntry;

import com.velvinia.simplemacro.model2.Portion;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Puts this day's bar entry into a shared list, in place of its earlier one, and publishes the
 * list whenever it is full.
 */
class FatEntryCollector implements Observer<Portion>
{
    final StatsFragment fragment;
    final int goalValue;
    final ArrayList entries;
    final int entryCount;
    final androidx.lifecycle.MutableLiveData liveEntries;

    FatEntryCollector(StatsFragment fragment, int goalValue, ArrayList entries, int entryCount, androidx.lifecycle.MutableLiveData liveEntries)
    {
        this.fragment = fragment;
        this.goalValue = goalValue;
        this.entries = entries;
        this.entryCount = entryCount;
        this.liveEntries = liveEntries;
    }

    @Override
    public void onChanged(Portion portion)
    {
        BarEntry entry = new BarEntry(goalValue, ((float) portion.getAmount()));
        for (int i = entries.size() - 1; i >= 0; i--) if (((BarEntry) entries.get(i)).getX() == goalValue) entries.remove(i);
        entries.add(entry);


        //when all entries have been retrieved,
        //sort entries in ascending order, then update live data
        if (entries.size() == entryCount + 1)
        {
            Collections.sort(entries, new FatEntryComparator(this));
            liveEntries.setValue(entries);
        }
    }
}
