package com.velvinia.simplemacro.viewmodel;

import androidx.lifecycle.u;

import com.velvinia.simplemacro.model.MacroTargets;

class DayTotalsObserver implements u<MacroTargets> {
  final ConfirmMealViewModel viewModel;

  DayTotalsObserver(ConfirmMealViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void a(MacroTargets totals) {
    // Checks dayTotals itself rather than the argument; updateTotalPercentages also checks goal.
    if (this.viewModel.dayTotals.a() != null) {
      viewModel.updateTotalPercentages();
    }
  }
}
