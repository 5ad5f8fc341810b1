/*
 * Dialog button listener for EditGoalActivity whose onClick does nothing, so clicking adds no
 * effect beyond the dialog's own handling.
 */
package com.velvinia.simplemacro;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final EditGoalActivity activity;

    CancelDialogClickListener(EditGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
