package com.velvinia.simplemacro.history;

import android.view.View;

class LoadEntriesClickListener implements View.OnClickListener {
    final EntriesObserver observer;

    LoadEntriesClickListener(EntriesObserver observer) {
        this.observer = observer;
    }

    // When this Button is pressed, a new observer listens for the day's entries
    // and inflates a card view for each entry emitted.
    @Override
    public void onClick(View v) {
        // Create a new LiveData listener
        this.observer.fragment.viewModel.getEntries().observe(this.observer.fragment.getViewLifecycleOwner(), new EntryListObserver(this));
        v.setVisibility(View.GONE);
    }
}
