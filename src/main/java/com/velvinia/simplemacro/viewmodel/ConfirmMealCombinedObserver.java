/*
 * Recomputes meal nutrition, then projected percentages, whenever the combined input signal fires
 * and servings, unit and day totals all have values; the second step reads the totals the first
 * writes.
 */
package com.velvinia.simplemacro.viewmodel;

import androidx.lifecycle.Observer;

class ConfirmMealCombinedObserver implements Observer {
  final ConfirmMealViewModel viewModel;

  ConfirmMealCombinedObserver(ConfirmMealViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onChanged(Object servings) {
    if (this.viewModel.servings.getValue() != null &&
            this.viewModel.unit.getValue() != null &&
            this.viewModel.dayTotals.getValue() != null) {
      this.viewModel.updateMealNutrition();
      this.viewModel.updateProjectedPercentages();
    }
  }
}
