/*
 * Click handler tied to one FoodEntry. It asks for confirmation in an AlertDialog and deletes the
 * entry only when Accept runs DeleteConfirmListener.
 */
package com.velvinia.simplemacro.history;

import android.app.AlertDialog;
import android.view.View;

import com.velvinia.simplemacro.database.user.entry.FoodEntry;

class DeleteEntryClickListener implements View.OnClickListener {
    final HistoryPageFragment fragment;
    final FoodEntry entry;

    DeleteEntryClickListener(HistoryPageFragment fragment, FoodEntry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // Prompts first in order to confirm the delete intent.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Delete entry?");
        // Both dialog listeners receive this instance so they can reach its fragment and entry.
        builder.setPositiveButton("Accept", new DeleteConfirmListener(this));
        builder.setNegativeButton("Cancel", new DeleteCancelListener(this));
        builder.show();
    }
}
