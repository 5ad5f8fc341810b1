/*
 * Stores the end date picked in the dialog on the activity, then refreshes the range labels.
 */
package com.velvinia.simplemacro;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.joda.time.DateTime;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener{
    final ChooseDaysActivity activity;

    EndDateSetListener(ChooseDaysActivity a){
        activity = a;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Adds one because picker months start at 0 and Joda months at 1. The time is set to 00:00
        // in the default zone.
        activity.rangeEnd = new DateTime(year, month + 1, dayOfMonth, 0,0);
        activity.updateRangeLabels();
    }
}
