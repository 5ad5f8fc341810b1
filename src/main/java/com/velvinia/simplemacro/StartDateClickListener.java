/*
 * Opens a date picker for the range start, preset to the current start, with the month shifted to
 * the picker's 0-based form.
 */
package com.velvinia.simplemacro;

import android.app.DatePickerDialog;
import android.view.View;

class StartDateClickListener implements View.OnClickListener{
    final ChooseDaysActivity activity;
    final DatePickerDialog.OnDateSetListener dateListener;

    StartDateClickListener(ChooseDaysActivity a, DatePickerDialog.OnDateSetListener startListener){
        activity = a;
        dateListener = startListener;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog dialog = new DatePickerDialog(view.getContext(), dateListener, activity.rangeStart.getYear(), activity.rangeStart.getMonthOfYear() - 1, activity.rangeStart.getDayOfMonth());
        // The start may fall 60 to 1 days before rangeEnd. Example: with the end on day 61 of a
        // year, the choices run from day 1 to day 60.
        dialog.getDatePicker().setMinDate(activity.rangeEnd.minusDays(60).getMillis());
        dialog.getDatePicker().setMaxDate(activity.rangeEnd.minusDays(1).getMillis());
        dialog.setTitle("");
        dialog.show();

    }
}
