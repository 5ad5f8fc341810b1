/*
 * Click handler tied to one FoodEntry. It asks in an AlertDialog whether to save the entry as a
 * favorite, and Accept hands off to FavoriteConfirmListener.
 */
package com.velvinia.simplemacro.history;

import android.app.AlertDialog;
import android.view.View;

import com.velvinia.simplemacro.database.user.entry.FoodEntry;

class FavoriteClickListener implements View.OnClickListener {
    final HistoryPageFragment fragment;
    final FoodEntry entry;

    FavoriteClickListener(HistoryPageFragment fragment, FoodEntry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // Prompts first in order to confirm the favorite intent.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Save entry as a favorite?");
        builder.setPositiveButton("Accept", new FavoriteConfirmListener(this));
        // The dialog has no Cancel button, and leaving it any way other than Accept saves nothing.
        builder.show();
    }
}
