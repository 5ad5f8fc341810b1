/*
 * Gives the nutrition diary screen typed access to its views and to a DiaryViewModel slot that
 * layout expressions can read. The views include per-meal calorie and macro text views, goal and
 * remaining-calorie labels, progress bars, two pie charts, cards, headers, containers and buttons.
 * The protected constructor receives every view from a concrete subclass and stores each in a
 * final field, after handing the binding component, root and observed-field count to
 * ViewDataBinding. The model is not set here: it starts null and is supplied through the abstract
 * setViewModel. How that value reaches the views is left to the implementing subclass.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velvinia.simplemacro.viewmodel.DiaryViewModel;
import com.velvinia.simplemacrocharts.PieChart;

public abstract class FragmentNutritionBinding extends ViewDataBinding {
  /**
   * Both buttons are exposed only as views; this class attaches no click handling, so listeners
   * have to be set by whoever holds the binding.
   */
  @NonNull
  public final Button addMealButton;

  @NonNull
  public final TextView breakfastCalories;

  @NonNull
  public final TextView breakfastCarbs;

  @NonNull
  public final TextView breakfastFat;

  @NonNull
  public final TextView breakfastProtein;

  /**
   * caloriesProgress, weekProgress and loadingBar are ProgressBars, whose progress is an int, so
   * fractional values have to be rounded or scaled before being set.
   */
  @NonNull
  public final ProgressBar caloriesProgress;

  @NonNull
  public final TextView caloriesGoalText;

  @NonNull
  public final Button logButton;

  /**
   * Views added at runtime to these LinearLayouts are laid out one after another along the
   * container's orientation.
   */
  @NonNull
  public final LinearLayout breakfastContainer;

  @NonNull
  public final LinearLayout lunchContainer;

  @NonNull
  public final ImageView breakfastIcon;

  @NonNull
  public final ImageView dinnerIcon;

  @NonNull
  public final ImageView lunchIcon;

  @NonNull
  public final ImageView snackIcon;

  @NonNull
  public final ProgressBar weekProgress;

  /**
   * A ScrollView may have only one direct child, so views added in code belong inside that child
   * rather than in the ScrollView itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CardView macroCard;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout mealsContainer;

  @NonNull
  public final RelativeLayout dayHeader;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout weekHeader;

  /**
   * Calling setText with an int on these TextViews treats it as a string resource id, so numeric
   * goals must be converted to text before display.
   */
  @NonNull
  public final TextView carbsGoalText;

  @NonNull
  public final TextView proteinGoalText;

  @NonNull
  public final TextView dayOfMonthText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dinnerCalories;

  @NonNull
  public final TextView dinnerCarbs;

  @NonNull
  public final TextView dinnerProtein;

  @NonNull
  public final TextView lunchCalories;

  @NonNull
  public final TextView lunchCarbs;

  @NonNull
  public final TextView lunchProtein;

  @NonNull
  public final TextView fatGoalText;

  @NonNull
  public final TextView macroCarbsText;

  @NonNull
  public final TextView macroFatText;

  @NonNull
  public final TextView macroProteinText;

  @NonNull
  public final TextView macroTotalText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView pieCaloriesText;

  @NonNull
  public final CardView summaryCard;

  /**
   * PieChart comes from the com.velvinia.simplemacrocharts package rather than the Android SDK, so
   * its API is defined there.
   */
  @NonNull
  public final PieChart macroPieChart;

  @NonNull
  public final TextView pieCarbsText;

  @NonNull
  public final TextView pieFatText;

  @NonNull
  public final TextView pieProteinText;

  @NonNull
  public final PieChart caloriesPieChart;

  @NonNull
  public final TextView remainingCaloriesText;

  @NonNull
  public final TextView snackCalories;

  @NonNull
  public final TextView snackCarbs;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView snackProtein;

  @Bindable
  protected DiaryViewModel viewModel;

  /**
   * Fields are assigned strictly by argument position. Many arguments are TextViews, and there are
   * also pairs of Buttons, CardViews and PieCharts, three ProgressBars, three LinearLayouts, three
   * RelativeLayouts and four ImageViews. A subclass that swaps two same-typed arguments compiles
   * yet shows data in the wrong view, so its argument order must match this parameter list
   * exactly.
   */
  protected FragmentNutritionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addMealButton, TextView breakfastCalories, TextView breakfastCarbs,
      TextView breakfastFat, TextView breakfastProtein, ProgressBar caloriesProgress,
      TextView caloriesGoalText, Button logButton, LinearLayout breakfastContainer,
      LinearLayout lunchContainer, ImageView breakfastIcon, ImageView dinnerIcon,
      ImageView lunchIcon, ImageView snackIcon, ProgressBar weekProgress, ScrollView scrollView,
      CardView macroCard, View divider, LinearLayout mealsContainer, RelativeLayout dayHeader,
      RelativeLayout footerLayout, RelativeLayout weekHeader, TextView carbsGoalText,
      TextView proteinGoalText, TextView dayOfMonthText, TextView dateText, TextView dinnerCalories,
      TextView dinnerCarbs, TextView dinnerProtein, TextView lunchCalories, TextView lunchCarbs,
      TextView lunchProtein, TextView fatGoalText, TextView macroCarbsText, TextView macroFatText,
      TextView macroProteinText, TextView macroTotalText, TextView monthText,
      TextView pieCaloriesText, CardView summaryCard, PieChart macroPieChart, TextView pieCarbsText,
      TextView pieFatText, TextView pieProteinText, PieChart caloriesPieChart,
      TextView remainingCaloriesText, TextView snackCalories, TextView snackCarbs,
      ProgressBar loadingBar, TextView snackProtein) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMealButton = addMealButton;
    this.breakfastCalories = breakfastCalories;
    this.breakfastCarbs = breakfastCarbs;
    this.breakfastFat = breakfastFat;
    this.breakfastProtein = breakfastProtein;
    this.caloriesProgress = caloriesProgress;
    this.caloriesGoalText = caloriesGoalText;
    this.logButton = logButton;
    this.breakfastContainer = breakfastContainer;
    this.lunchContainer = lunchContainer;
    this.breakfastIcon = breakfastIcon;
    this.dinnerIcon = dinnerIcon;
    this.lunchIcon = lunchIcon;
    this.snackIcon = snackIcon;
    this.weekProgress = weekProgress;
    this.scrollView = scrollView;
    this.macroCard = macroCard;
    this.divider = divider;
    this.mealsContainer = mealsContainer;
    this.dayHeader = dayHeader;
    this.footerLayout = footerLayout;
    this.weekHeader = weekHeader;
    this.carbsGoalText = carbsGoalText;
    this.proteinGoalText = proteinGoalText;
    this.dayOfMonthText = dayOfMonthText;
    this.dateText = dateText;
    this.dinnerCalories = dinnerCalories;
    this.dinnerCarbs = dinnerCarbs;
    this.dinnerProtein = dinnerProtein;
    this.lunchCalories = lunchCalories;
    this.lunchCarbs = lunchCarbs;
    this.lunchProtein = lunchProtein;
    this.fatGoalText = fatGoalText;
    this.macroCarbsText = macroCarbsText;
    this.macroFatText = macroFatText;
    this.macroProteinText = macroProteinText;
    this.macroTotalText = macroTotalText;
    this.monthText = monthText;
    this.pieCaloriesText = pieCaloriesText;
    this.summaryCard = summaryCard;
    this.macroPieChart = macroPieChart;
    this.pieCarbsText = pieCarbsText;
    this.pieFatText = pieFatText;
    this.pieProteinText = pieProteinText;
    this.caloriesPieChart = caloriesPieChart;
    this.remainingCaloriesText = remainingCaloriesText;
    this.snackCalories = snackCalories;
    this.snackCarbs = snackCarbs;
    this.loadingBar = loadingBar;
    this.snackProtein = snackProtein;
  }

  /**
   * The parameter is annotated nullable; storing the model and deciding when views refresh are
   * left to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable DiaryViewModel viewModel);
}
