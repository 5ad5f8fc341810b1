/*
 * Shows the cancel-search button while the search field holds any text and hides it once the field
 * is empty.
 */
package com.velvinia.simplemacro;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final ChooseMealActivity activity;

    SearchTextWatcher(ChooseMealActivity a){
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* Not used */ }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, so deleting the last character hides the button right away.
        if (s.length() > 0){
            activity.binding.cancelSearchButton.setVisibility(View.VISIBLE);
        }
        else{
            activity.binding.cancelSearchButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) { /* Not used */}
}
