/*
 * Hides the soft keyboard and clears focus from the confirm-meal screen's primaryEditText when the
 * keyboard's Done action fires, no matter which view sent it.
 */
package com.velvinia.simplemacro;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velvinia.simplemacro.util.KeyboardUtil;

class ConfirmMealEditorActionListener implements TextView.OnEditorActionListener {
        final ConfirmMealActivity activity;
        
        ConfirmMealEditorActionListener(ConfirmMealActivity activity) {
            this.activity = activity;
        }
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtil.hideKeyboard(activity.getApplicationContext(), v);
                activity.binding.primaryEditText.clearFocus();
            }
            // Returning false leaves the action unconsumed, so the view's default editor handling
            // still runs.
            return false;
        }
    }
