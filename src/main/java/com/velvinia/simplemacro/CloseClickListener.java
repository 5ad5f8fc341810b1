/*
 * Close button handler for the day-range screen: it stores the chosen range on the activity first,
 * then finishes the activity.
 */
package com.velvinia.simplemacro;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ChooseDaysActivity activity;

    CloseClickListener(ChooseDaysActivity a){
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.saveDateRange();
        activity.finish();
    }
}
