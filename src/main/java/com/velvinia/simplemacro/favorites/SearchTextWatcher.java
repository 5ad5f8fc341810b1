/*
 * Filters the favorites list as the search text changes, keeping only names that start with the
 * typed text, with case ignored. It also switches which of three views is visible: the list, the
 * no-result message or the favorites help. Only onTextChanged does any work.
 */
package com.velvinia.simplemacro.favorites;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.database.user.goal.Favorite;

class SearchTextWatcher implements TextWatcher {
    final ChooseMealFragment fragment;

    SearchTextWatcher(ChooseMealFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0)
        {
            // Always filters the full list held in items, not the current filtered view, so
            // deleting characters widens the result again.
            java.util.List<Favorite> filteredList = fragment.adapter.items;
            java.util.List<Favorite> resultFood = new java.util.ArrayList<>();
            for (int i = 0; i < filteredList.size(); i++)
            {
                // Prefix match: "ap" keeps "Apple pie" but not "Grape".
                if (filteredList.get(i).getName().toLowerCase().startsWith(s.toString().toLowerCase()))
                {
                    resultFood.add(filteredList.get(i));
                }
            }
            // With no match, the list and the help are hidden and the no-result message is shown;
            // the adapter still receives the empty list.
            if (resultFood.size() < 1)
            {
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.getActivity().findViewById(R.id.favorite_help).setVisibility(View.GONE);
                fragment.getActivity().findViewById(R.id.no_search_result).setVisibility(View.VISIBLE);
            } else
            {
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.getActivity().findViewById(R.id.no_search_result).setVisibility(View.GONE);
            }

            fragment.adapter.setFilteredItems(resultFood);
        } else
        {
            // For an empty query, the help replaces the list when there are no favorites at all;
            // otherwise the full list comes back.
            if (fragment.adapter.items.size() < 1)
            {
                fragment.getActivity().findViewById(R.id.no_search_result).setVisibility(View.GONE);
                fragment.getActivity().findViewById(R.id.favorite_help).setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.adapter.resetFilter();
            }
            else {
                fragment.getActivity().findViewById(R.id.no_search_result).setVisibility(View.GONE);
                fragment.getActivity().findViewById(R.id.favorite_help).setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.adapter.resetFilter();
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
