/*
 * Forwards clicks on the history floating action button to HistoryFragment.openQuickAdd, which
 * starts QuickAddActivity for the date of the page being shown.
 */
package com.velvinia.simplemacro.history;

import android.view.View;

class HistoryFabClickListener implements View.OnClickListener {
    final HistoryFragment fragment;

    HistoryFabClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.openQuickAdd();
    }
}
