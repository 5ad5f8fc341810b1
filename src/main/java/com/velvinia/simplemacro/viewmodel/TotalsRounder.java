/*
 * Map function behind the rounded projected totals: rounds fat, carbs and protein of the
 * MacroTargets to one decimal with HALF_UP; because it changes the object in place, the source
 * LiveData's value is rounded too.
 */
package com.velvinia.simplemacro.viewmodel;

import com.velvinia.simplemacro.model.MacroTargets;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class TotalsRounder implements androidx.arch.core.util.Function {
  public static final TotalsRounder INSTANCE = new TotalsRounder();

  private TotalsRounder() {
  }

  @Override
  public final Object apply(Object obj) {
    MacroTargets totals = (MacroTargets) obj;
    // Null passes through untouched.
    if (totals != null) {
      totals.setFat(BigDecimal.valueOf(totals.getFat()).setScale(1, RoundingMode.HALF_UP).doubleValue());
      totals.setCarbs(BigDecimal.valueOf(totals.getCarbs()).setScale(1, RoundingMode.HALF_UP).doubleValue());
      totals.setProtein(BigDecimal.valueOf(totals.getProtein()).setScale(1, RoundingMode.HALF_UP).doubleValue());
    }
    return totals;
  }
}
