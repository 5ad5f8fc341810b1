/*
 * Opens a date picker preset to the view model's current date and limited to the DateUtils range,
 * then hands the chosen date to the supplied set listener.
 */
package com.velvinia.simplemacro;

import android.app.DatePickerDialog;
import android.view.View;

import com.velvinia.simplemacro.util.DateUtils;

class DatePickerClickListener implements View.OnClickListener {
        final ConfirmMealActivity activity;
        final DatePickerDialog.OnDateSetListener dateSetListener;
        
        DatePickerClickListener(ConfirmMealActivity activity, DatePickerDialog.OnDateSetListener dateSetListener) {
            this.activity = activity;
            this.dateSetListener = dateSetListener;
        }
        
        @Override
        public void onClick(View v) {
            // Joda months run from 1 to 12 but DatePicker months run from 0 to 11, so March (3) is
            // passed as 2. The set listener must add the 1 back.
            DatePickerDialog dialog = new DatePickerDialog(v.getContext(), dateSetListener,
                    activity.viewModel.getDate().getYear(),
                    activity.viewModel.getDate().getMonthOfYear() - 1,
                    activity.viewModel.getDate().getDayOfMonth());
            dialog.getDatePicker().setMinDate(DateUtils.minDateMillis);
            dialog.getDatePicker().setMaxDate(DateUtils.maxDateMillis);
            dialog.show();
        }
    }
