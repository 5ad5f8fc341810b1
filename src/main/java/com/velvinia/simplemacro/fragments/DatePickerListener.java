/*
 * Receives the date picked in the dialog that setupDatePicker opens. It stores that day at
 * midnight in fragment.date, then refreshes the reset button and the date label.
 */
package com.velvinia.simplemacro.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.velvinia.simplemacro.util.DateUtils;

import org.joda.time.DateTime;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    final FragmentQuickAdd fragment;

    DatePickerListener(FragmentQuickAdd quickAdd) {
        this.fragment = quickAdd;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // DatePicker months are zero-based and Joda months one-based; e.g. month 0 becomes January
        // (1).
        fragment.date = new DateTime(year, month + 1, day, 0, 0);

        // setupResetButton decides from the fields and the new date.
        fragment.setupResetButton();

        fragment.binding.firstUnitLabel.setText(DateUtils.formatMonthDayYear(fragment.date));
    }
}
