/*
 * Handles the keyboard's Done action for one given EditText by clearing its focus and then asking
 * the activity to hide the keyboard for the view that sent the action.
 */
package com.velvinia.simplemacro;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class ConfirmMealEditorDoneListener implements TextView.OnEditorActionListener {
        final ConfirmMealActivity activity;
        final EditText editText;
        ConfirmMealEditorDoneListener(ConfirmMealActivity activity, EditText editText) {
            this.activity = activity;
            this.editText = editText;
        }
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editText.clearFocus();
                activity.hideKeyboard(v);
            }
            // False leaves the action unconsumed, so default handling still runs.
            return false;
        }
    }
