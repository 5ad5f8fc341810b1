package com.velvinia.simplemacro.fragments;

import com.velvinia.simplemacro.model2.Serving;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One instance per day offset. All instances share one list and one LiveData, so together they
 * build the whole range.
 */
class FatEntriesObserver implements androidx.lifecycle.Observer<Serving> {
    final StatsFragment fragment;
    final int dayIndex;
    final ArrayList entries;
    final int lastIndex;
    final androidx.lifecycle.MutableLiveData entriesLiveData;
    FatEntriesObserver(StatsFragment statsfragment, int dayIndex1, ArrayList arraylist, int lastIndex1, androidx.lifecycle.MutableLiveData liveData)
    {
        fragment = statsfragment;
        dayIndex = dayIndex1;
        entries = arraylist;
        lastIndex = lastIndex1;
        entriesLiveData = liveData;
    }
    /**
     * Replaces this day's point. Days can answer in any order, so the list is unsorted until
     * the last one arrives.
     */
    public void onChanged(Serving serving)
    {
        com.github.mikephil.charting.data.BarEntry entry = new com.github.mikephil.charting.data.BarEntry(dayIndex, (float)serving.getAmount());
        for (int i = entries.size() - 1; i >= 0; i--) if (((com.github.mikephil.charting.data.BarEntry) entries.get(i)).getX() == dayIndex) entries.remove(i);
        entries.add(entry);
        // Publish once every day in the range has reported
        if(entries.size() == lastIndex + 1)
        {
            // Puts the points into order before publishing, since they were added in arrival
            // order.
            Collections.sort(entries, new ChartEntryComparator(this));
            entriesLiveData.setValue(entries);
        }
    }
}
