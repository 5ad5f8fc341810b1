/*
 * Refreshes the day-only goal percentages whenever the day totals emit, checking the view model's
 * current value rather than the argument.
 */
package com.velvinia.simplemacro.viewmodel;

import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.model.MacroTargets;

class DayTotalsObserver implements Observer<MacroTargets> {
  final ConfirmMealViewModel viewModel;

  DayTotalsObserver(ConfirmMealViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onChanged(MacroTargets totals) {
    if (this.viewModel.dayTotals.getValue() != null) {
      viewModel.updateTotalPercentages();
    }
  }
}
