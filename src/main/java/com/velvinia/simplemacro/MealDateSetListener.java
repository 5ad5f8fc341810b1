/*
 * Stores the date picked in the dialog into the view model as midnight of that day. It converts
 * the picker's 0-based month to Joda's 1-based one, so 0 becomes January (1).
 */
package com.velvinia.simplemacro;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.joda.time.DateTime;

class MealDateSetListener implements DatePickerDialog.OnDateSetListener {
        final ConfirmMealActivity activity;
        MealDateSetListener(ConfirmMealActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            activity.viewModel.setDate(new DateTime(year, month + 1, day, 0, 0));
        }
    }
