package com.velvinia.simplemacro;

import android.app.DatePickerDialog;
import android.view.View;

import f.b.a.b_2;

class EndDateClickListener implements View.OnClickListener{
    final ChooseDaysActivity activity;
    final DatePickerDialog.OnDateSetListener dateListener;

    EndDateClickListener(ChooseDaysActivity a, DatePickerDialog.OnDateSetListener endListener){
        activity = a;
        dateListener = endListener;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog dialog = new DatePickerDialog(view.getContext(), dateListener, activity.rangeEnd.s(), activity.rangeEnd.p() - 1, activity.rangeEnd.j());
        dialog.getDatePicker().setMinDate(activity.rangeStart.b(1).h());
        dialog.getDatePicker().setMaxDate(new b_2().h());
        dialog.setTitle("");
        dialog.show();
    }
}
