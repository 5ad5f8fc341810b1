/*
 * Handles the Cancel button of the remove-favorite dialog. It does nothing itself and leaves the
 * alert dialog to close as it normally does on a button press.
 */
package com.velvinia.simplemacro.favorites;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

    final ItemLongClickListener longClickListener;
    CancelDialogListener(ItemLongClickListener longClickListener)
    {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

    }

}
