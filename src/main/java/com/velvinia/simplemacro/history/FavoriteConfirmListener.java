/*
 * Handles the positive button of the favorite dialog by passing the parent FavoriteClickListener's
 * entry to the view model's saveEntry.
 */
package com.velvinia.simplemacro.history;

import android.content.DialogInterface;

class FavoriteConfirmListener implements DialogInterface.OnClickListener {
    final FavoriteClickListener parent;
    FavoriteConfirmListener(FavoriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Save this FoodEntry as a favorite
        this.parent.fragment.viewModel.saveEntry(this.parent.entry);
    }
}
