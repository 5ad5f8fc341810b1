package com.velvinia.simplemacro.viewmodel;

import androidx.lifecycle.u;

import com.velvinia.simplemacro.database.user.favorite.Goal;

class GoalObserver implements u<Goal> {
  final ConfirmMealViewModel viewModel;

  GoalObserver(ConfirmMealViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void a(Goal goal) {
    // No check here, because updateTotalPercentages does nothing while goal or dayTotals is null.
    viewModel.updateTotalPercentages();
  }
}
