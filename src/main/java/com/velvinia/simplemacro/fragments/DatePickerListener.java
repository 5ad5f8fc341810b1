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

        fragment.date = new DateTime(year, month + 1, day, 0, 0);

        // Same date check as setupResetButton. A date failing it reveals the close button; one
        // passing it hides the button even if other fields changed.
        if (!fragment.date.toLocalDate()
                .isEqual(DateTime.now().toLocalDate())) {
            fragment.revealPanel();
        } else {
            fragment.hidePanel();
        }

        fragment.binding.firstUnitLabel.setText(DateUtils.formatMonthDayYear(fragment.date));
    }
}
