package com.velvinia.simplemacro.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shared by the six inputs of the quick add screen: after each change it shows the reset button
 * when the form differs from the cleared state, and hides it otherwise.
 */
class FieldWatcher implements TextWatcher {

    final FragmentQuickAdd fragment;

    FieldWatcher(FragmentQuickAdd fragmentQuickAdd) {
        this.fragment = fragmentQuickAdd;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        fragment.setupResetButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
