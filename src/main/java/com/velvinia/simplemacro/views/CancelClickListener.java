/*
 * Handles the Cancel button of the favorites dialog that EntryCardView builds by cancelling the
 * dialog, and keeps the card it was made for.
 */
package com.velvinia.simplemacro.views;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final EntryCardView cardView;

    CancelClickListener (EntryCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick (DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
