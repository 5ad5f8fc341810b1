/*
 * LiveData map function that rounds a Goal's fat, carb and protein to one decimal place with
 * HALF_UP, changing and returning the same object.
 */
package com.velvinia.simplemacro.viewmodel;

import com.velvinia.simplemacro.database.user.favorite.Goal;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class GoalRounder implements androidx.arch.core.util.Function {
  public static final GoalRounder INSTANCE = new GoalRounder();

  private GoalRounder() {
  }

  @Override
  public final Object apply(Object obj) {
    Goal goal = (Goal) obj;
    // Null passes through unchanged. Example: fat 55.55 becomes 55.6.
    if (goal != null) {
      goal.setFat(BigDecimal.valueOf(goal.getFat()).setScale(1, RoundingMode.HALF_UP).doubleValue());
      goal.setCarb(BigDecimal.valueOf(goal.getCarb()).setScale(1, RoundingMode.HALF_UP).doubleValue());
      goal.setProtein(BigDecimal.valueOf(goal.getProtein()).setScale(1, RoundingMode.HALF_UP).doubleValue());
    }
    return goal;
  }
}
