/*
 * Opens a date picker for the range end, preset to the current end. It allows only days after the
 * range start and up to the present moment, and it hands the picked day to dateListener.
 */
package com.velvinia.simplemacro;

import android.app.DatePickerDialog;
import android.view.View;

import org.joda.time.DateTime;

class EndDateClickListener implements View.OnClickListener{
    final ChooseDaysActivity activity;
    final DatePickerDialog.OnDateSetListener dateListener;

    EndDateClickListener(ChooseDaysActivity a, DatePickerDialog.OnDateSetListener endListener){
        activity = a;
        dateListener = endListener;
    }

    @Override
    public void onClick(View view) {
        // Joda months run from 1 to 12 and picker months from 0 to 11, so one is subtracted here.
        DatePickerDialog dialog = new DatePickerDialog(view.getContext(), dateListener, activity.rangeEnd.getYear(), activity.rangeEnd.getMonthOfYear() - 1, activity.rangeEnd.getDayOfMonth());
        // Example: a start on day 10 of a month makes day 11 the earliest end that can be picked.
        dialog.getDatePicker().setMinDate(activity.rangeStart.plusDays(1).getMillis());
        dialog.getDatePicker().setMaxDate(new DateTime().getMillis());
        dialog.setTitle("");
        dialog.show();
    }
}
