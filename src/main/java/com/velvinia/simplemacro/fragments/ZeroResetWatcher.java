/*
 * Keeps secondInput from staying empty: when its text is cleared it writes "0" back and selects
 * it. The next keystroke then replaces the zero, and the field matches the cleared value
 * setupResetButton checks for.
 */
package com.velvinia.simplemacro.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class ZeroResetWatcher implements TextWatcher {

    final FragmentQuickAdd fragment;

    ZeroResetWatcher(FragmentQuickAdd fragmentQuickAdd) {
        this.fragment = fragmentQuickAdd;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.length() < 1) {

            // setText calls onTextChanged again, but with length 1 the check fails, so this stops
            // after one extra call.
            fragment.binding.secondInput.setText("0");
            fragment.binding.secondInput.selectAll();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
