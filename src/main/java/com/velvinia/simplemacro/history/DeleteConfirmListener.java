/*
 * Handles the positive button of the delete-entry dialog. It removes the parent
 * DeleteEntryClickListener's entry from the view model by its UUID.
 */
package com.velvinia.simplemacro.history;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteEntryClickListener parent;
    DeleteConfirmListener(DeleteEntryClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Delete this FoodEntry
        this.parent.fragment.viewModel.removeEntry(parent.entry.getUuid());
    }
}
