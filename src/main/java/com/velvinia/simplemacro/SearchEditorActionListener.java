/*
 * Handles the search key on the food search field by hiding the soft keyboard and clearing the
 * field's focus.
 */
package com.velvinia.simplemacro;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final ChooseMealActivity activity;

    SearchEditorActionListener(ChooseMealActivity a){
        activity = a;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH){
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.binding.foodSearchEditText.getWindowToken(), 0);
            activity.binding.foodSearchEditText.clearFocus();
        }
        // Returning false leaves every action unconsumed, search included, so the editor's default
        // handling still runs.
        return false;
    }
}
