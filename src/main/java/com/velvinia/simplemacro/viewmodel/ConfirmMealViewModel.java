/*
 * Backs the meal confirmation screen: a date string drives repository queries for that day's goal
 * and logged entries, the entries are summed into day totals, and the food read from an intent is
 * scaled by the entered servings and unit. Changes to servings, unit, day totals or goal pass
 * through one mediator to ConfirmMealCombinedObserver, which writes the meal's nutrition, the
 * day-plus-meal projected totals and their goal percentages, while separate observers refresh the
 * day-only percentages. loadFromIntent must run before any nutrition is computed, and
 * loadFromIntent or setDate must set a date before date-driven data can load.
 */
package com.velvinia.simplemacro.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.model.FoodDetails;
import com.velvinia.simplemacro.model.FoodItem;
import com.velvinia.simplemacro.model.MacroTargets;
import com.velvinia.simplemacro.model.NutrientSummary;
import com.velvinia.simplemacro.model.PositionState;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.DateUtils;
import com.velvinia.simplemacro.util.MealIntents;
import com.velvinia.simplemacro.util.NutritionScaler;

import org.joda.time.DateTime;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ConfirmMealViewModel extends androidx.lifecycle.AndroidViewModel {
  private UserRepository repository;

  /**
   * Goal for the current dateString, queried again each time the date string changes.
   */
  LiveData<Goal> rawGoal;
  /**
   * Formatted date key feeding both repository queries; a new value switches both to that day.
   */
  androidx.lifecycle.MutableLiveData<String> dateString = new androidx.lifecycle.MutableLiveData<>();
  /**
   * Month-day-year text for display, always set together with dateString.
   */
  private androidx.lifecycle.MutableLiveData<String> timeString = new androidx.lifecycle.MutableLiveData<>();

  /**
   * rawGoal passed through GoalRounder, which rounds the same Goal object in place to one decimal.
   */
  LiveData<Goal> goal;

  /**
   * Food read from the launching intent; null until loadFromIntent, and both nutrition
   * calculations dereference it.
   */
  private FoodDetails foodDetails;
  private String mealName;
  /**
   * Chosen day; once set, loadFromIntent keeps it instead of parsing one from the intent.
   */
  private DateTime date;

  LiveData<List<FoodEntry>> entriesByDate;
  /**
   * Sums over the day's entries: the count field holds summed calculated calories, and the macros
   * are rounded to one decimal.
   */
  LiveData<MacroTargets> dayTotals;
  /**
   * Goal percentages for the day's logged entries alone.
   */
  androidx.lifecycle.MutableLiveData<PositionState> totalPercentages = new androidx.lifecycle.MutableLiveData<>();
  /**
   * Goal percentages for the projected totals, the day plus this meal.
   */
  androidx.lifecycle.MutableLiveData<PositionState> dayPercentages = new androidx.lifecycle.MutableLiveData<>();
  /**
   * Day totals plus this meal, written by updateMealNutrition; read rounded through
   * roundedProjectedTotals.
   */
  androidx.lifecycle.MutableLiveData<MacroTargets> projectedTotals = new androidx.lifecycle.MutableLiveData<>();
  androidx.lifecycle.MutableLiveData<MacroTargets> mealNutrition = new androidx.lifecycle.MutableLiveData<>();
  androidx.lifecycle.MutableLiveData<String> unit = new androidx.lifecycle.MutableLiveData<>();
  /**
   * Raw servings text from input, so it can hold partial entries such as an empty string or a lone
   * decimal point.
   */
  androidx.lifecycle.MutableLiveData<String> servings = new androidx.lifecycle.MutableLiveData<>();
  LiveData<MacroTargets> roundedProjectedTotals;
  LiveData<MacroTargets> roundedMealNutrition;

  private double savedCarbs = 0;
  private double savedFat = 0;
  private double savedProtein = 0;

  public ConfirmMealViewModel(Application application) {
    super(application);
    // Starts at one serving; unit starts null, so the combined observer computes nothing until
    // setUnit is called.
    servings.setValue("1");
    repository = UserRepository.getInstance(application);

    // switchMap drops the previous date's query and subscribes to the new one on each date string.
    rawGoal = Transformations.switchMap(dateString, date -> repository.getGoalByDate(date));

    this.goal = Transformations.map(rawGoal, GoalRounder.INSTANCE);

    entriesByDate = Transformations.switchMap(dateString, date -> repository.getMealsByDate(date));
    LiveData<List<FoodEntry>> liveData = entriesByDate;

    // Folds each new entry list into one MacroTargets; an empty list yields zero totals. Example:
    // fat values 12.34 and 5.0 sum to 17.34, stored as 17.3, and a sum of 2.25 rounds to 2.3 under
    // HALF_UP.
    dayTotals = Transformations.map(liveData, list -> {
      MacroTargets dayTotals = new MacroTargets();

      double carbs = 0;
      double fat = 0;
      double protein = 0;
      int servings = 0;

      for (int i = 0; i < list.size(); i++) {
        FoodEntry entry = list.get(i);
        // Calculated calories accumulate into the integer that becomes the count field.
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
    MediatorLiveData projectedTotals = new MediatorLiveData<>();

    // This local mediator is only a change signal: it relays whichever value changed, and the
    // observer ignores that value and reads the fields directly. It is distinct from the
    // projectedTotals field it shadows here.
    projectedTotals.addSource(this.servings, obj -> {
      projectedTotals.setValue(obj);
    });

    projectedTotals.addSource(unit, obj -> {
      projectedTotals.setValue(obj);
    });

    projectedTotals.addSource(this.dayTotals, obj -> {
      projectedTotals.setValue(obj);
    });

    projectedTotals.addSource(this.goal, obj -> {
      projectedTotals.setValue(obj);
    });

    // observeForever keeps the mediator active without a lifecycle owner, so its sources,
    // including the date-driven queries, stay subscribed for the view model's life.
    projectedTotals.observeForever(new ConfirmMealCombinedObserver(this));

    // TotalsRounder rounds the field's MacroTargets in place, so the raw field's object ends up
    // rounded as well.
    roundedProjectedTotals = Transformations.map(this.projectedTotals, TotalsRounder.INSTANCE);
    roundedMealNutrition = Transformations.map(this.mealNutrition, TargetsRounder.INSTANCE);

    // Day-only percentages refresh when either the day totals or the goal changes.
    this.dayTotals.observeForever(new DayTotalsObserver(this));
    goal.observeForever(new GoalObserver(this));
  }

  /**
   * Reads the projected totals; a macro whose total is zero leaves its slot unset. Fat goes to
   * selected, carbs to previous, protein to count. Example: projected fat 45 against goal fat 60
   * gives (45 / 60) * 100 = 75.
   */
  final void updateProjectedPercentages() {
    if (this.goal.getValue() != null && projectedTotals.getValue() != null) {
      PositionState percentages = new PositionState();

      if (projectedTotals.getValue().getFat() != 0) {
        percentages.setSelected((int) ((projectedTotals.getValue().getFat() / goal.getValue().getFat()) * 100));
      }

      if (projectedTotals.getValue().getCarbs() != 0) {
        percentages.setPrevious((int) ((projectedTotals.getValue().getCarbs() / goal.getValue().getCarb()) * 100));
      }

      if (projectedTotals.getValue().getProtein() != 0) {
        percentages.setCount((int) ((projectedTotals.getValue().getProtein() / goal.getValue().getProtein()) * 100));
      }

      this.dayPercentages.setValue(percentages);
    }
  }

  /**
   * Needs foodDetails loaded and servings and day totals non-null, which the combined observer
   * checks first. It writes projectedTotals before mealNutrition, and updateProjectedPercentages,
   * run next, reads projectedTotals.
   */
  final void updateMealNutrition() {
    double originalAmount = foodDetails.getAmount();
    String originalUnit = foodDetails.getUnit();
    // Empty text or a lone decimal point counts as zero servings so partial input still computes;
    // other non-numeric text makes Double.parseDouble throw NumberFormatException.
    double servingsValue = (servings.getValue().equals("") || servings.getValue().equals(".")) ? 0
            : Double.parseDouble(servings.getValue());
    int originalServings = foodDetails.getServings();
    double servingProtein = foodDetails.getProtein();
    double servingCalories = foodDetails.getCalories();
    double servingCarbs = foodDetails.getCarbs();

    // Scale the saved nutrition facts according to the user's input servings
    NutrientSummary nutritionSummary = NutritionScaler.scaleNutrition(new FoodItem(originalAmount,
            originalUnit, servingsValue, unit.getValue(), originalServings, servingProtein, servingCalories,
            servingCarbs));

    MacroTargets mergedData = new MacroTargets();
    // Meal plus day: for example 20 g of meal fat on a day already at 40 g gives 60.
    mergedData.setCount(nutritionSummary.getServings() + dayTotals.getValue().getCount());
    mergedData.setFat(nutritionSummary.getFat() + dayTotals.getValue().getFat());
    mergedData.setCarbs(nutritionSummary.getCarbs() + dayTotals.getValue().getCarbs());
    mergedData.setProtein(nutritionSummary.getProtein() + dayTotals.getValue().getProtein());

    projectedTotals.setValue(mergedData);

    MacroTargets mealData = new MacroTargets();
    mealData.setCount(nutritionSummary.getServings());
    mealData.setFat(nutritionSummary.getFat());
    mealData.setCarbs(nutritionSummary.getCarbs());
    mealData.setProtein(nutritionSummary.getProtein());

    mealNutrition.setValue(mealData);
  }

  /**
   * Same scheme as updateProjectedPercentages but over the day's logged totals; does nothing until
   * both goal and day totals are present.
   */
  final void updateTotalPercentages() {
    if (goal.getValue() != null && dayTotals.getValue() != null) {
      PositionState percentages = new PositionState();

      if (dayTotals.getValue().getFat() != 0) {
        percentages.setSelected((int) ((dayTotals.getValue().getFat() / goal.getValue().getFat()) * 100));
      }

      if (dayTotals.getValue().getCarbs() != 0) {
        percentages.setPrevious((int) ((dayTotals.getValue().getCarbs() / goal.getValue().getCarb()) * 100));
      }

      if (dayTotals.getValue().getProtein() != 0) {
        percentages.setCount((int) ((dayTotals.getValue().getProtein() / goal.getValue().getProtein()) * 100));
      }

      totalPercentages.setValue(percentages);
    }
  }

  public LiveData<MacroTargets> getDayTotals() {
    return dayTotals;
  }

  public LiveData<String> getTime() {
    return timeString;
  }

  /**
   * Returns the rounded view rather than the raw field.
   */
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

  public DateTime getDate() {
    return date;
  }

  public String getServings() {
    return servings.getValue();
  }

  public String getMealName() {
    return mealName;
  }

  public LiveData<MacroTargets> getMealNutrition() {
    return roundedMealNutrition;
  }

  public void setUnit(String unit) {
    this.unit.setValue(unit);
  }

  public void setMealName(String name) {
    mealName = name;
  }

  /**
   * Repeats the scaling from updateMealNutrition without touching the day totals, so it needs
   * foodDetails and servings but none of the date-driven data.
   */
  public FoodEntry buildFoodEntry() {
    String currentDate = dateString.getValue();
    double originalAmount = foodDetails.getAmount();
    String originalUnit = foodDetails.getUnit();
    double servingsValue = (servings.getValue().equals("") || servings.getValue().equals(".")) ? 0
            : Double.parseDouble(servings.getValue());
    int originalServings = foodDetails.getServings();
    double servingProtein = foodDetails.getProtein();
    double servingCalories = foodDetails.getCalories();
    double servingCarbs = foodDetails.getCarbs();

    // Scale the saved nutrition facts according to the user's input servings
    NutrientSummary nutritionSummary = NutritionScaler.scaleNutrition(new FoodItem(originalAmount,
            originalUnit, servingsValue, unit.getValue(), originalServings, servingProtein, servingCalories,
            servingCarbs));

    int calculatedServings = nutritionSummary.getServings();
    double calculatedFat = nutritionSummary.getFat();
    double calculatedCarbs = nutritionSummary.getCarbs();
    double calculatedProtein = nutritionSummary.getProtein();

    // Create entry to add to user's diary
    return new FoodEntry(mealName, currentDate, originalAmount, originalUnit, servingsValue, unit.getValue(),
            originalServings, servingProtein, servingCalories, servingCarbs, calculatedServings,
            calculatedFat, calculatedCarbs, calculatedProtein);
  }

  public void setServings(final String servings) {
    this.servings.setValue(servings);
  }

  /**
   * Replaces foodDetails and the meal name, using "Entry" when the brand is empty; the date is
   * parsed from the details' name only if none was set. Setting dateString then starts both date
   * queries.
   */
  public void loadFromIntent(Intent intent) {
    foodDetails = MealIntents.readMealData(intent);
    mealName = foodDetails.getBrand();
    if (mealName.equals("")) {
      mealName = "Entry";
    }
    if (date == null) {
      date = DateTime.parse(foodDetails.getName());
    }

    dateString.setValue(DateUtils.formatDateTime(date));
    timeString.setValue(DateUtils.formatMonthDayYear(date));
  }

  /**
   * Switches the goal and entries queries to the given day and updates the display text.
   */
  public void setDate(final DateTime date) {
    this.date = date;
    dateString.setValue(DateUtils.formatDateTime(date));
    timeString.setValue(DateUtils.formatMonthDayYear(date));
  }

}
