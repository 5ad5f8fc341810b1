/*
 * Switches the page layout on each emission of the day's entries. An empty day shows the breakfast
 * container and hides the lunch container and the load button. A non-empty day shows the lunch
 * container and a load button whose click starts filling that container.
 */
package com.velvinia.simplemacro.history;

import android.view.View;

import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.database.user.entry.FoodEntry;

import java.util.List;

class EntriesObserver implements Observer<List<FoodEntry>> {
    final HistoryPageFragment fragment;

    EntriesObserver(HistoryPageFragment fragment) {
        this.fragment = fragment;
    }

    // sets up the UI depending on whether the day has entries
    @Override
    public void onChanged(List<FoodEntry> entries) {
        // The list must not be null, because isEmpty() is called on it directly.
        if (entries.isEmpty()) {
            this.fragment.binding.addMealButton.setVisibility(View.GONE);
            this.fragment.binding.breakfastContainer.setVisibility(View.VISIBLE);
            this.fragment.binding.lunchContainer.setVisibility(View.GONE);
        } else {
            this.fragment.binding.lunchContainer.setVisibility(View.VISIBLE);
            this.fragment.binding.breakfastContainer.setVisibility(View.GONE);
            this.fragment.binding.addMealButton.setVisibility(View.VISIBLE);
            // A new listener is set on every non-empty emission and replaces the previous one.
            this.fragment.binding.addMealButton.setOnClickListener(new LoadEntriesClickListener(this));
        }
    }
}
