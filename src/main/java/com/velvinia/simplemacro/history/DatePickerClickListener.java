/*
 * Opens the history date picker dialog when the toolbar date button is clicked, using the owning
 * HistoryFragment's fragment manager.
 */
package com.velvinia.simplemacro.history;

import android.view.View;

class DatePickerClickListener implements View.OnClickListener {
    final HistoryFragment fragment;

    DatePickerClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HistoryFragment.DatePickerFragment df = new HistoryFragment.DatePickerFragment();
        // The dialog is shown with an empty tag.
        df.show(fragment.getFragmentManager(), "");
    }
}
