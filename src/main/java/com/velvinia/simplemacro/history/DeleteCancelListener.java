/*
 * Handles the negative button of the delete-entry dialog and takes no action, so cancelling leaves
 * the entry in place.
 */
package com.velvinia.simplemacro.history;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteEntryClickListener parent;

    DeleteCancelListener(DeleteEntryClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // nothing happens here
    }
}
