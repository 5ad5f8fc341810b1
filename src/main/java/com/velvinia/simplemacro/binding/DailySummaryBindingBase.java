/*
 * Declares the summary screen's views as public final fields, plus the GoalViewModel that the
 * subclass binds from. The subclass passes every view through the constructor and implements
 * setViewModel, so that assigning a view model also marks the bindings dirty.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvinia.simplemacro.viewmodel.GoalViewModel;
import com.velvinia.simplemacrocharts.PieChart;

public abstract class DailySummaryBindingBase extends ViewDataBinding {
  public final TextView caloriesView;

  public final TextView carbGoalView;

  public final TextView carbValueView;

  public final TextView carbLabel;

  public final TextView fatValueView;

  public final TextView fatGoalView;

  public final TextView fatLabel;

  public final TextView proteinGoalView;

  /**
   * Cast from slot 6, the piechart_today view.
   */
  public final PieChart dailyPieChart;

  public final TextView proteinValueView;

  public final TextView proteinLabelView;

  public final RelativeLayout setGoalButtonLayout;

  public final TextView fatUnitView;

  public final TextView carbUnitView;

  /**
   * Read by the subclass's executeBindings; set through setViewModel so that the dirty bit is
   * raised along with it.
   */
  protected GoalViewModel viewModel;

  /**
   * The argument order must match the casts in DailySummaryBinding's private constructor. All but
   * two parameters are TextView, so a swap still compiles but binds the wrong view.
   */
  protected DailySummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caloriesView, TextView carbGoalView, TextView carbValueView, TextView carbLabel,
      TextView fatValueView, TextView fatGoalView, TextView fatLabel, TextView proteinGoalView,
      PieChart dailyPieChart, TextView proteinValueView, TextView proteinLabelView,
      RelativeLayout setGoalButtonLayout, TextView fatUnitView, TextView carbUnitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caloriesView = caloriesView;
    this.carbGoalView = carbGoalView;
    this.carbValueView = carbValueView;
    this.carbLabel = carbLabel;
    this.fatValueView = fatValueView;
    this.fatGoalView = fatGoalView;
    this.fatLabel = fatLabel;
    this.proteinGoalView = proteinGoalView;
    this.dailyPieChart = dailyPieChart;
    this.proteinValueView = proteinValueView;
    this.proteinLabelView = proteinLabelView;
    this.setGoalButtonLayout = setGoalButtonLayout;
    this.fatUnitView = fatUnitView;
    this.carbUnitView = carbUnitView;
  }

  public abstract void setViewModel(GoalViewModel viewModel);
}
