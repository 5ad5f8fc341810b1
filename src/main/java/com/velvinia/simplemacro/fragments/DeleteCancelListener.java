/*
 * Cancel handler for the delete-entry dialog; its onClick does nothing, so pressing Cancel only
 * closes the dialog and the entry stays.
 */
package com.velvinia.simplemacro.fragments;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteEntryClickListener listener;
    DeleteCancelListener(DeleteEntryClickListener deleteentryclicklistener)
    {
        listener = deleteentryclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
