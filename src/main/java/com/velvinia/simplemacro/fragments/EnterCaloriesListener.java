/*
 * Handles "Cancel" in the calorie-estimate dialog. Instead of estimating, it marks nameInput, the
 * field the add button reads as calories, with an error, focuses it and shows the keyboard.
 */
package com.velvinia.simplemacro.fragments;

import android.content.DialogInterface;

import com.velvinia.simplemacro.util.KeyboardUtil;

class EnterCaloriesListener implements DialogInterface.OnClickListener {

    final FragmentQuickAdd fragment;

    EnterCaloriesListener(FragmentQuickAdd quickAdd) {
        this.fragment = quickAdd;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        fragment.binding.nameInput.setError("Enter calories.");
        fragment.binding.nameInput.requestFocus();

        KeyboardUtil.showKeyboard(fragment.getContext());

    }
}
