package com.velvinia.simplemacro.viewmodel;

import com.velvinia.simplemacro.database.user.favorite.Goal;

public final class FavoritesGoalRounder implements androidx.arch.core.util.Function {
  public static final FavoritesGoalRounder INSTANCE = new FavoritesGoalRounder();

  private FavoritesGoalRounder() {
  }

  @Override
  public final Object apply(Object obj) {
    Goal goal = (Goal) obj;
    // Returns the same goal object after the GoalViewModel call; no copy is made.
    GoalViewModel.roundGoal(goal);
    return goal;
  }
}
