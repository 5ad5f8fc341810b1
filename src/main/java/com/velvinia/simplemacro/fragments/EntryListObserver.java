package com.velvinia.simplemacro.fragments;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.views.EntryCardView;

import java.util.List;

class EntryListObserver implements Observer<List<FoodEntry>>
{
    final HomeFragment fragment;

    EntryListObserver(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<FoodEntry> entries)
    {
        // Cards are removed in both branches, so old cards never stay after an update.
        if (entries.size() > 0)
        {
            fragment.binding.emptyStateLayout.setVisibility(View.GONE);
            fragment.binding.entryList.setVisibility(View.VISIBLE);


            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());


            //first, clear the list
            fragment.binding.entryList.removeAllViews();


            //loop through the entries, adding an entry card for each
            for (int i = 0; i < entries.size(); i++)
            {
                FoodEntry entry = entries.get(i);
                EntryCardView entryCardView = (EntryCardView) inflater.inflate(R.layout.entry_cardview, fragment.binding.entryList, false);


                //if this entry has no title, give it one
                if (entries.get(i).getName().equals(""))
                {
                    entries.get(i).setName("Entry " + (i + 1));
                }


                //bind the data to the view
                fragment.bindEntryCard(entries.get(i), entryCardView);


                //add view to entry parent list
                fragment.binding.entryList.addView(entryCardView);
            }
        } else
        {
            //display the empty message
            fragment.binding.entryList.removeAllViews();
            fragment.binding.emptyStateLayout.setVisibility(View.VISIBLE);
            fragment.binding.entryList.setVisibility(View.GONE);
        }
    }
}
