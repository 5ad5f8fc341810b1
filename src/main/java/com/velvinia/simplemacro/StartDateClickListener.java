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
        DatePickerDialog dialog = new DatePickerDialog(view.getContext(), dateListener, activity.rangeStart.s(), activity.rangeStart.p() - 1, activity.rangeStart.j());
        dialog.getDatePicker().setMinDate(activity.rangeEnd.a(60).h());
        dialog.getDatePicker().setMaxDate(activity.rangeEnd.a(1).h());
        dialog.setTitle("");
        dialog.show();

    }
}
