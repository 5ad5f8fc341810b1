/*
 * Attached to fourthInput, the last macro field: on the keyboard's Done action it hides the
 * keyboard and clears focus from that field.
 */
package com.velvinia.simplemacro.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velvinia.simplemacro.util.KeyboardUtil;

class DoneActionListener implements TextView.OnEditorActionListener {

    final FragmentQuickAdd fragment;

    DoneActionListener(FragmentQuickAdd quickAdd) {
        fragment = quickAdd;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            KeyboardUtil.hideKeyboard(fragment.getContext(), v);
            fragment.binding.fourthInput.clearFocus();

        }
        // Returning false for every action id leaves the action unconsumed, so the widget's
        // default handling still runs.
        return false;
    }
}
