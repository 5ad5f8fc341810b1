/*
 * Clears the amount field's "Must be greater than 0." error as soon as its text becomes a positive
 * number, so the error set by the add button goes away while the user types.
 */
package com.velvinia.simplemacro.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class PositiveValueWatcher implements TextWatcher {

    final FragmentQuickAdd fragment;

    PositiveValueWatcher(FragmentQuickAdd fragmentQuickAdd) {
        fragment = fragmentQuickAdd;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // "" and "." are skipped because Double.parseDouble throws on them; "0" parses but fails
        // the check, so the error stays.
        if (!s.toString().equals("")) {

            if (!s.toString().equals(".")) {

                if (Double.parseDouble(s.toString()) > 0)
                    fragment.binding.sectionInput.setError(null);

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
