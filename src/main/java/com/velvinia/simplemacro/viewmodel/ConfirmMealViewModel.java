package com.velvinia.simplemacro.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.E;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;

import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.model.FoodDetails;
import com.velvinia.simplemacro.model.FoodItem;
import com.velvinia.simplemacro.model.MacroTargets;
import com.velvinia.simplemacro.model.NutritionSummary;
import com.velvinia.simplemacro.model.PositionState;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.DateUtils;
import com.velvinia.simplemacro.util.MealIntents;
import com.velvinia.simplemacro.util.NutritionScaler;

import f.b.a.b_2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Backs the meal confirmation screen. It combines the chosen food, servings and unit with the
 * day's logged entries to give meal nutrition, projected day totals and percentages of the goal.
 */
public class ConfirmMealViewModel extends androidx.lifecycle.a_2 {
  private UserRepository repository;

  LiveData<Goal> rawGoal;
  androidx.lifecycle.t<String> dateString = new androidx.lifecycle.t<>();
  private androidx.lifecycle.t<String> timeString = new androidx.lifecycle.t<>();

  LiveData<Goal> goal;

  private FoodDetails foodDetails;
  private String mealName;
  private b_2 date;

  LiveData<List<FoodEntry>> entriesByDate;
  LiveData<MacroTargets> dayTotals;
  androidx.lifecycle.t<PositionState> totalPercentages = new androidx.lifecycle.t<>();
  androidx.lifecycle.t<PositionState> dayPercentages = new androidx.lifecycle.t<>();
  androidx.lifecycle.t<MacroTargets> projectedTotals = new androidx.lifecycle.t<>();
  androidx.lifecycle.t<MacroTargets> mealNutrition = new androidx.lifecycle.t<>();
  androidx.lifecycle.t<String> unit = new androidx.lifecycle.t<>();
  androidx.lifecycle.t<String> servings = new androidx.lifecycle.t<>();
  LiveData<MacroTargets> roundedProjectedTotals;
  LiveData<MacroTargets> roundedMealNutrition;

  private double savedCarbs = 0;
  private double savedFat = 0;
  private double savedProtein = 0;

  public ConfirmMealViewModel(Application application) {
    super(application);
    // Servings start at "1", so scaling has a value before the user types.
    servings.b("1");
    repository = UserRepository.getInstance(application);

    // Goal and entries both derive from dateString, so setDate or loadFromIntent loads them again
    // for the new date.
    rawGoal = E.b(dateString, date -> repository.getUserProfileByName(date));

    this.goal = E.a(rawGoal, GoalRounder.INSTANCE);

    entriesByDate = E.b(dateString, date -> repository.getMealsByDate(date));
    LiveData<List<FoodEntry>> liveData = entriesByDate;

    // Sums the scaled values of every entry; an empty list gives all zeros. Rounding happens once,
    // after the sum: 1.04 + 1.04 = 2.08 gives 2.1, where rounding each entry first would give 2.0.
    dayTotals = E.a(liveData, list -> {
      MacroTargets dayTotals = new MacroTargets();

      double carbs = 0;
      double fat = 0;
      double protein = 0;
      int servings = 0;

      for (int i = 0; i < list.size(); i++) {
        FoodEntry entry = list.get(i);
        servings += entry.getCaloriesCalculated();
        fat += entry.getFatCalculated();
        carbs += entry.getCarbCalculated();
        protein += entry.getProteinCalculated();
      }

      dayTotals.setCount(servings);
      dayTotals.setFat(BigDecimal.valueOf(fat).setScale(1, RoundingMode.HALF_UP).doubleValue());
      dayTotals.setCarbs(BigDecimal.valueOf(carbs).setScale(1, RoundingMode.HALF_UP).doubleValue());
      dayTotals.setProtein(BigDecimal.valueOf(protein).setScale(1, RoundingMode.HALF_UP).doubleValue());

      return dayTotals;
    });

    // Fires whenever any of the inputs of the meal calculation changes
    r projectedTotals = new r<>();

    // This local shadows the projectedTotals field. Below, roundedProjectedTotals is built from
    // the field, not from this local.
    projectedTotals.a(this.servings, obj -> {
      projectedTotals.b(obj);
    });

    projectedTotals.a(unit, obj -> {
      projectedTotals.b(obj);
    });

    projectedTotals.a(this.dayTotals, obj -> {
      projectedTotals.b(obj);
    });

    projectedTotals.a(this.goal, obj -> {
      projectedTotals.b(obj);
    });

    // The combined observer ignores whichever value arrives and reads all inputs again.
    projectedTotals.a(new ConfirmMealCombinedObserver(this));

    roundedProjectedTotals = E.a(this.projectedTotals, TotalsRounder.INSTANCE);
    roundedMealNutrition = E.a(this.mealNutrition, TargetsRounder.INSTANCE);

    // Day totals and goal refresh the logged-so-far percentages by themselves, whatever the
    // servings are.
    this.dayTotals.a(new DayTotalsObserver(this));
    goal.a(new GoalObserver(this));
  }

  /**
   * Gives the percent of goal reached once this meal is added, truncated: 45 g fat against a 60 g
   * goal gives 75, and 59.9 g gives 99. Fat goes to selected, carbs to previous, protein to count.
   * A zero total leaves its field unset.
   */
  final void updateProjectedPercentages() {
    if (this.goal.a() != null && roundedProjectedTotals.a() != null) {
      PositionState percentages = new PositionState();

      if (projectedTotals.a().getFat() != 0) {
        percentages.setSelected((int) ((projectedTotals.a().getFat() / goal.a().getFat()) * 100));
      }

      if (projectedTotals.a().getCarbs() != 0) {
        percentages.setPrevious((int) ((projectedTotals.a().getCarbs() / goal.a().getCarb()) * 100));
      }

      if (projectedTotals.a().getProtein() != 0) {
        percentages.setCount((int) ((projectedTotals.a().getProtein() / goal.a().getProtein()) * 100));
      }

      this.dayPercentages.b(percentages);
    }
  }

  /**
   * Requires loadFromIntent to have set foodDetails. Publishes the meal alone and the meal added
   * to the day totals.
   */
  final void updateMealNutrition() {
    double originalAmount = foodDetails.getAmount();
    String originalUnit = foodDetails.getUnit();
    // An empty field or a lone "." counts as 0, so partial input does not throw. Any other
    // non-numeric text makes parseDouble throw NumberFormatException.
    double servingsValue = (servings.a().equals("") || servings.a().equals(".")) ? 0
            : Double.parseDouble(servings.a());
    int originalServings = foodDetails.getServings();
    double servingProtein = foodDetails.getProtein();
    double servingCalories = foodDetails.getCalories();
    double servingCarbs = foodDetails.getCarbs();

    // Scale the saved nutrition facts according to the user's input servings
    NutritionSummary nutritionSummary = NutritionScaler.scaleNutrition(new FoodItem(originalAmount,
            originalUnit, servingsValue, unit.a(), originalServings, servingProtein, servingCalories,
            servingCarbs));

    // Meal plus what is already logged: 12.5 g fat in the meal and 30 g logged gives 42.5 g.
    MacroTargets mergedData = new MacroTargets();
    mergedData.setCount(nutritionSummary.getServings() + dayTotals.a().getCount());
    mergedData.setFat(nutritionSummary.getFat() + dayTotals.a().getFat());
    mergedData.setCarbs(nutritionSummary.getCarbs() + dayTotals.a().getCarbs());
    mergedData.setProtein(nutritionSummary.getProtein() + dayTotals.a().getProtein());

    projectedTotals.b(mergedData);

    MacroTargets mealData = new MacroTargets();
    mealData.setCount(nutritionSummary.getServings());
    mealData.setFat(nutritionSummary.getFat());
    mealData.setCarbs(nutritionSummary.getCarbs());
    mealData.setProtein(nutritionSummary.getProtein());

    mealNutrition.b(mealData);
  }

  /**
   * Same mapping as the projected percentages, but for entries already logged: fat to selected,
   * carbs to previous, protein to count.
   */
  final void updateTotalPercentages() {
    if (goal.a() != null && dayTotals.a() != null) {
      PositionState percentages = new PositionState();

      if (dayTotals.a().getFat() != 0) {
        percentages.setSelected((int) ((dayTotals.a().getFat() / goal.a().getFat()) * 100));
      }

      if (dayTotals.a().getCarbs() != 0) {
        percentages.setPrevious((int) ((dayTotals.a().getCarbs() / goal.a().getCarb()) * 100));
      }

      if (dayTotals.a().getProtein() != 0) {
        percentages.setCount((int) ((dayTotals.a().getProtein() / goal.a().getProtein()) * 100));
      }

      totalPercentages.b(percentages);
    }
  }

  public LiveData<MacroTargets> getDayTotals() {
    return dayTotals;
  }

  public LiveData<String> getTime() {
    return timeString;
  }

  public LiveData<MacroTargets> getProjectedTotals() {
    return roundedProjectedTotals;
  }

  public LiveData<Goal> getGoal() {
    return goal;
  }

  public LiveData<PositionState> getDayPercentages() {
    return dayPercentages;
  }

  public LiveData<PositionState> getTotalPercentages() {
    return totalPercentages;
  }

  public b_2 getDate() {
    return date;
  }

  public String getServings() {
    return servings.a();
  }

  public String getMealName() {
    return mealName;
  }

  public LiveData<MacroTargets> getMealNutrition() {
    return roundedMealNutrition;
  }

  public void setUnit(String unit) {
    this.unit.b(unit);
  }

  public void setMealName(String name) {
    mealName = name;
  }

  /**
   * Repeats the scaling in updateMealNutrition, so the saved entry keeps both the original food
   * values and the values scaled to the chosen servings and unit.
   */
  public FoodEntry buildFoodEntry() {
    String currentDate = dateString.a();
    double originalAmount = foodDetails.getAmount();
    String originalUnit = foodDetails.getUnit();
    double servingsValue = (servings.a().equals("") || servings.a().equals(".")) ? 0
            : Double.parseDouble(servings.a());
    int originalServings = foodDetails.getServings();
    double servingProtein = foodDetails.getProtein();
    double servingCalories = foodDetails.getCalories();
    double servingCarbs = foodDetails.getCarbs();

    // Scale the saved nutrition facts according to the user's input servings
    NutritionSummary nutritionSummary = NutritionScaler.scaleNutrition(new FoodItem(originalAmount,
            originalUnit, servingsValue, unit.a(), originalServings, servingProtein, servingCalories,
            servingCarbs));

    int calculatedServings = nutritionSummary.getServings();
    double calculatedFat = nutritionSummary.getFat();
    double calculatedCarbs = nutritionSummary.getCarbs();
    double calculatedProtein = nutritionSummary.getProtein();

    // Create entry to add to user's diary
    return new FoodEntry(mealName, currentDate, originalAmount, originalUnit, servingsValue, unit.a(),
            originalServings, servingProtein, servingCalories, servingCarbs, calculatedServings,
            calculatedFat, calculatedCarbs, calculatedProtein);
  }

  public void setServings(final String servings) {
    this.servings.b(servings);
  }

  public void loadFromIntent(Intent intent) {
    foodDetails = MealIntents.readMealData(intent);
    mealName = foodDetails.getBrand();
    // An empty brand falls back to the name "Entry".
    if (mealName.equals("")) {
      mealName = "Entry";
    }
    // The intent's date is used only when none is set yet, so a date chosen through setDate
    // survives another load.
    if (date == null) {
      date = b_2.a(foodDetails.getName());
    }

    // dateString drives the goal and entries lookups, while timeString holds the form returned by
    // getTime.
    dateString.b(DateUtils.formatDateTime(date));
    timeString.b(DateUtils.formatMonthDayYear(date));
  }

  /**
   * Changing dateString loads the goal and entries for that date.
   */
  public void setDate(final b_2 date) {
    this.date = date;
    dateString.b(DateUtils.formatDateTime(date));
    timeString.b(DateUtils.formatMonthDayYear(date));
  }

}
