/*
 * LiveData map function that casts each value to Goal, passes it to DiaryViewModel.roundGoal, and
 * returns that same object.
 */
package com.velvinia.simplemacro.viewmodel;

import com.velvinia.simplemacro.database.user.favorite.Goal;

public final class DiaryGoalRounder implements androidx.arch.core.util.Function {
  public static final DiaryGoalRounder INSTANCE = new DiaryGoalRounder();

  private DiaryGoalRounder() {
  }

  @Override
  public final Object apply(Object obj) {
    Goal goal = (Goal) obj;
    DiaryViewModel.roundGoal(goal);
    return goal;
  }
}
