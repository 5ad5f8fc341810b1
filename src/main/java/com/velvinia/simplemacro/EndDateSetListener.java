package com.velvinia.simplemacro;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import f.b.a.b_2;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener{
    final ChooseDaysActivity activity;

    EndDateSetListener(ChooseDaysActivity a){
        activity = a;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        activity.rangeEnd = new b_2(year, month + 1, dayOfMonth, 0,0);
        activity.updateRangeLabels();
    }
}
