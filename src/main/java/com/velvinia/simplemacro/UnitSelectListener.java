/*
 * Dialog click listener that saves EditGoalActivity's goal in grams form or percent form, based on
 * the unit string it was built with.
 */
package com.velvinia.simplemacro;

import android.content.DialogInterface;

class UnitSelectListener implements DialogInterface.OnClickListener {

    final EditGoalActivity activity;
    final String unit;

    UnitSelectListener(EditGoalActivity activity, String unit) {
        this.activity = activity;
        this.unit = unit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other unit value does nothing, and the button index in which is ignored.
        if (unit == "grams") {
            activity.saveGramsGoal();
        } else if (unit == "percent") {
            activity.savePercentGoal();
        }
    }
}
