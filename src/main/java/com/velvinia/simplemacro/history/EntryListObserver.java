package com.velvinia.simplemacro.history;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.views.EntryCardView;

import java.util.List;

class EntryListObserver implements Observer<List<FoodEntry>> {
    final LoadEntriesClickListener clickListener;

    EntryListObserver(LoadEntriesClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onChanged(List<FoodEntry> entries) {
        // Every emission clears the container and rebuilds all cards, so a deleted entry leaves no
        // stale card. An empty list only clears the container.
        LayoutInflater inflater = LayoutInflater.from(this.clickListener.observer.fragment.getContext());
        this.clickListener.observer.fragment.binding.lunchContainer.removeAllViews();

        // creates an EntryCardView for each FoodEntry found in the query
        for (int i = 0; i < entries.size(); i++) {
            // inflate a new card
            EntryCardView thisCard = (EntryCardView) inflater.inflate(R.layout.entry_cardview, this.clickListener.observer.fragment.binding.lunchContainer, false);

            // get the foodentry at index i and delegate the job of binding (populating) the card
            FoodEntry thisEntry = entries.get(i);
            this.clickListener.observer.fragment.bindEntry(thisEntry, thisCard);
            this.clickListener.observer.fragment.binding.lunchContainer.addView(thisCard);
            // The Load button is hidden inside the loop, so it disappears only when at least one
            // card was added.
            this.clickListener.observer.fragment.binding.addMealButton.setVisibility(View.GONE); // after inflating, the Load Button goes away
        }
    }
}
