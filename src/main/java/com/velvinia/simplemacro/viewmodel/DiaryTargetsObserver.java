package com.velvinia.simplemacro.viewmodel;

import androidx.lifecycle.u;

class DiaryTargetsObserver implements u {
  final DiaryViewModel viewModel;

  DiaryTargetsObserver(DiaryViewModel viewModel) {

    this.viewModel = viewModel;
  }

  @Override
  public void a(Object obj) {
    // Ignores the emitted value and recomputes the progress targets on every change.
    this.viewModel.updateProgressTargets();
  }
}
