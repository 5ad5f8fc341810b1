/*
 * Map function behind the rounded meal nutrition: rounds a MacroTargets' fat, carbs and protein to
 * one decimal with HALF_UP, in place, returning the same instance.
 */
package com.velvinia.simplemacro.viewmodel;

import com.velvinia.simplemacro.model.MacroTargets;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class TargetsRounder implements androidx.arch.core.util.Function {
  public static final TargetsRounder INSTANCE = new TargetsRounder();

  private TargetsRounder() {
  }

  @Override
  public final Object apply(Object obj) {
    MacroTargets targets = (MacroTargets) obj;
    // A null value passes through. Example: carbs 12.25 becomes 12.3, while 12.24 becomes 12.2.
    if (targets != null) {
      targets.setFat(BigDecimal.valueOf(targets.getFat()).setScale(1, RoundingMode.HALF_UP).doubleValue());
      targets.setCarbs(BigDecimal.valueOf(targets.getCarbs()).setScale(1, RoundingMode.HALF_UP).doubleValue());
      targets.setProtein(BigDecimal.valueOf(targets.getProtein()).setScale(1, RoundingMode.HALF_UP).doubleValue());
    }
    return targets;
  }
}
