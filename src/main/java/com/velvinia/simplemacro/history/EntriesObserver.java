package com.velvinia.simplemacro.history;

import android.view.View;

import androidx.lifecycle.u;

import com.velvinia.simplemacro.database.user.entry.FoodEntry;

import java.util.List;

class EntriesObserver implements u<List<FoodEntry>> {
    final HistoryFragment2 fragment;

    EntriesObserver(HistoryFragment2 fragment) {
        this.fragment = fragment;
    }

    // sets up the UI depending on whether the day has entries
    @Override
    public void a(List<FoodEntry> entries) {
        // An empty day shows only the empty view. Otherwise the Load button appears, and each
        // emission gives it a new listener in place of the old one.
        if (entries.isEmpty()) {
            this.fragment.binding.loadButton.setVisibility(View.GONE);
            this.fragment.binding.emptyView.setVisibility(View.VISIBLE);
            this.fragment.binding.entriesContainer.setVisibility(View.GONE);
        } else {
            this.fragment.binding.entriesContainer.setVisibility(View.VISIBLE);
            this.fragment.binding.emptyView.setVisibility(View.GONE);
            this.fragment.binding.loadButton.setVisibility(View.VISIBLE);
            this.fragment.binding.loadButton.setOnClickListener(new LoadEntriesClickListener(this));
        }
    }
}
