/*
 * Receives each new favorites list, orders it by the fragment's sortOrder, hands it to the adapter
 * and re-runs the current search over it.
 */
package com.velvinia.simplemacro.favorites;

import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.database.user.goal.Favorite;

import java.util.Collections;
import java.util.List;

class FoodListObserver implements Observer<List<Favorite>> {
    final ChooseMealFragment fragment;

    FoodListObserver(ChooseMealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Favorite> favorites)
    {
        // Sorting and reversing change the delivered list itself. "latest" keeps the list as
        // delivered, and "latest_first" reverses it.
        if (fragment.sortOrder.equals("alphabet"))
            Collections.sort(favorites, new FoodNameComparator(this));
        else if (fragment.sortOrder.equals("latest"))
            ;
        else if (fragment.sortOrder.equals("latest_first"))
            Collections.reverse(favorites);
        fragment.adapter.setItems(favorites);
        // Re-apply the current search text to the new list
        fragment.searchEditText.setText(fragment.searchEditText.getText());
        // Puts the cursor back at the end of the search text after setText.
        fragment.searchEditText.setSelection(fragment.searchEditText.getText().length());
    }
}
