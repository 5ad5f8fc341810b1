package com.velvinia.simplemacro.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for the value field of the quick add screen.
 *
 * If the field is empty, it is set to 0, and the entire text is selected.
 *
 * If there is at least one character entered in the EditText, there is no
 * action.
 */

class ValueResetWatcher implements TextWatcher {
  final FragmentQuickAdd quickAddFragment;

  ValueResetWatcher(FragmentQuickAdd quickAddFragment) {
    this.quickAddFragment = quickAddFragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
                                int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Setting "0" runs this watcher again with length 1, so it stops there. Selecting all lets the
    // next keystroke replace the 0.
    if (s.length() < 1) {
      quickAddFragment.binding.fourthInput.setText("0");
      quickAddFragment.binding.fourthInput.selectAll();
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
