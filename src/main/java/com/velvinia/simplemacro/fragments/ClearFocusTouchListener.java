/*
 * Lets a tap on the form's background end editing: it drops focus from all six inputs of
 * FragmentQuickAdd, clears the amount error and hides the soft keyboard.
 */
package com.velvinia.simplemacro.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.velvinia.simplemacro.util.KeyboardUtil;

class ClearFocusTouchListener implements View.OnTouchListener {

    final FragmentQuickAdd fragment;
    final View view;

    ClearFocusTouchListener(FragmentQuickAdd quickAdd, View inflatedView) {
        fragment = quickAdd;
        view = inflatedView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        fragment.binding.sectionInput.clearFocus();
        fragment.binding.notesInput.clearFocus();
        fragment.binding.nameInput.clearFocus();
        fragment.binding.secondInput.clearFocus();
        fragment.binding.amountInput.clearFocus();
        fragment.binding.fourthInput.clearFocus();
        // Only sectionInput's error is cleared; an "Enter calories." error on nameInput stays.
        fragment.binding.sectionInput.setError(null);

        KeyboardUtil.hideKeyboard(fragment.getContext(), view);

        // Returning true consumes the touch, so this view receives the rest of the gesture.
        return true;
    }
}
