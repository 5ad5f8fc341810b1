/*
 * Recomputes the day-only goal percentages whenever the goal emits; that update does nothing while
 * goal or day totals are missing.
 */
package com.velvinia.simplemacro.viewmodel;

import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.database.user.favorite.Goal;

class GoalObserver implements Observer<Goal> {
  final ConfirmMealViewModel viewModel;

  GoalObserver(ConfirmMealViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onChanged(Goal goal) {
    viewModel.updateTotalPercentages();
  }
}
