/*
 * Routes a choice in a SetGoalFragment list dialog by item index: 0 calls observeEditCalories, 1
 * calls openEditGoalPrompt, and any other index does nothing.
 */
package com.velvinia.simplemacro.fragments;

import android.content.DialogInterface;

class ResetChoiceListener implements DialogInterface.OnClickListener {

    final SetGoalFragment owner;

    ResetChoiceListener(SetGoalFragment setGoalFragment) {
        this.owner = setGoalFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == 0) {

            owner.observeEditCalories();
        }

        if (which == 1) {

            owner.openEditGoalPrompt();
        }
    }
}
