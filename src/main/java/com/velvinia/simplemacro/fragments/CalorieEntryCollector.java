package com.velvinia.simplemacro.fragments;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.data.BarEntry;

import com.velvinia.simplemacro.model2.TaggedCount;

import java.util.Collections;
import java.util.List;

/**
 * Adds one bar entry per TaggedCount update to a shared list, then publishes the list once it is
 * full.
 */
class CalorieEntryCollector implements Observer<TaggedCount>
{
    final StatsFragment fragment;
    final int goalValue;
    final List entries;
    final int entryCount;
    final androidx.lifecycle.MutableLiveData liveEntries;

    CalorieEntryCollector(StatsFragment fragment, int goalValue, List entries, int entryCount, androidx.lifecycle.MutableLiveData liveEntries)
    {
        this.fragment = fragment;
        this.goalValue = goalValue;
        this.entries = entries;
        this.entryCount = entryCount;
        this.liveEntries = liveEntries;
    }

    @Override
    public void onChanged(TaggedCount taggedCount)
    {
        BarEntry entry = new BarEntry(goalValue, taggedCount.getCount());
        entries.add(entry);

        //when all entries have been retrieved,
        //sort entries in ascending order, then update live data
        if (entries.size() == entryCount + 1)
        {
            Collections.sort(entries, new CalorieEntryComparator(this));
            liveEntries.setValue(entries);
        }
    }
}
