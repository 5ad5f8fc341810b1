package com.velvinia.simplemacro.viewmodel;

import androidx.lifecycle.u;

class ConfirmMealCombinedObserver implements u {
  final ConfirmMealViewModel viewModel;

  ConfirmMealCombinedObserver(ConfirmMealViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void a(Object servings) {
    // updateMealNutrition reads servings, unit and dayTotals, so both updates wait until all three
    // are non-null.
    if (this.viewModel.servings.a() != null &&
            this.viewModel.unit.a() != null &&
            this.viewModel.dayTotals.a() != null) {
      this.viewModel.updateMealNutrition();
      this.viewModel.updateProjectedPercentages();
    }
  }
}
