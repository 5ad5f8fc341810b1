/*
 * Handles the Save button of the favorites dialog that EntryCardView builds, keeping a reference
 * to the card it was created for.
 */
package com.velvinia.simplemacro.views;

import android.content.DialogInterface;

class SaveClickListener implements DialogInterface.OnClickListener {
    final EntryCardView cardView;

    SaveClickListener (EntryCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick (DialogInterface dialog, int which) {
        // No action on save
    }
}
