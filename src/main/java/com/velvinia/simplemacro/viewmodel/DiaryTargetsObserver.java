/*
 * Calls DiaryViewModel.updateProgressTargets on every change of the observed source, ignoring the
 * emitted value.
 */
package com.velvinia.simplemacro.viewmodel;

import androidx.lifecycle.Observer;

class DiaryTargetsObserver implements Observer {
  final DiaryViewModel viewModel;

  DiaryTargetsObserver(DiaryViewModel viewModel) {

    this.viewModel = viewModel;
  }

  @Override
  public void onChanged(Object obj) {
    this.viewModel.updateProgressTargets();
  }
}
