/*
 * Supplies the diary screen with the food entries, macro totals and goal for one selected day, all
 * as LiveData driven by dateFilter. Changing the date re-runs both repository queries through
 * switchMap, and map derives summed totals, macro percentages and a rounded goal from their
 * results. A MediatorLiveData observed forever keeps the entry totals and the day goal active and
 * calls updateProgressTargets whenever either changes, which publishes intake as a percentage of
 * the goal. onCleared removes that observer.
 */
package com.velvinia.simplemacro.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.database.user.goal.Favorite;
import com.velvinia.simplemacro.model.MacroTargets;
import com.velvinia.simplemacro.model.NutrientTotals;
import com.velvinia.simplemacro.model.PositionState;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.DateUtils;

import org.joda.time.DateTime;

import java.math.BigDecimal;
import java.util.List;

public class DiaryViewModel extends androidx.lifecycle.AndroidViewModel {

    // properties
    private androidx.lifecycle.MutableLiveData<DateTime> dateFilter;
    /**
     * Re-queried for each new dateFilter value; switchMap drops the previous day's source, so
     * results for an old date stop arriving.
     */
    private LiveData<List<FoodEntry>> entries;
    private LiveData<MacroTargets> totals;
    private LiveData<Goal> dayTotals;
    private LiveData<Goal> roundedDayTotals;
    private LiveData<NutrientTotals> totalPercentages;
    /**
     * Written only by updateProgressTargets; exposed as mutable so callers can observe it
     * directly.
     */
    private androidx.lifecycle.MutableLiveData<PositionState> progressTargets;
    private LiveData<NutrientTotals> dayPercentages;
    /**
     * Its value is never read; it exists so one observer fires when either totals or dayTotals
     * emits.
     */
    private MediatorLiveData mediator;
    /**
     * Kept in a field so onCleared can remove the exact instance that was registered.
     */
    private final androidx.lifecycle.Observer progressObserver = o -> updateProgressTargets();

    // generate repository instance
    private UserRepository repository;

    // constructor
    public DiaryViewModel(Application application) {
        super(application);
        progressTargets = new androidx.lifecycle.MutableLiveData<>();
        dateFilter = new androidx.lifecycle.MutableLiveData<>();
        // Starts at the current moment so both queries run before any call to setDateFilter.
        dateFilter.setValue(DateTime.now());
        repository = UserRepository.getInstance(getApplication());
        // get list of entries for a particular day
        entries = Transformations.switchMap(dateFilter, day -> {
            // The day is formatted by DateUtils into the key the repository matches, so only
            // entries stored for that formatted date are returned.
            return repository.getMealsByDate(DateUtils.formatDateTime(day));
        });
        // end getting entries
        // provide totals to entries
        totals = Transformations.map(entries, value -> {
            int c = 0;
            double f = 0, p = 0, ca = 0;
            MacroTargets totalTargets = new MacroTargets();
            for (int i = 0; i < value.size(); i++) {
                FoodEntry entry = value.get(i);
                c += entry.getCaloriesCalculated();
                f += entry.getFatCalculated();
                ca += entry.getCarbCalculated();
                p += entry.getProteinCalculated();
            }
            // set totals, rounded to one decimal place
            totalTargets.setCount(c);
            // BigDecimal.valueOf goes through the double's decimal string, so a fat sum of 12.35
            // rounds half up to 12.4.
            totalTargets.setFat(BigDecimal.valueOf(f).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue());
            totalTargets.setCarbs(BigDecimal.valueOf(ca).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue());
            totalTargets.setProtein(BigDecimal.valueOf(p).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue());
            return totalTargets;
        });
        // Goal for the same formatted day; the code downstream treats a null value as no goal for
        // that day.
        dayTotals = Transformations.switchMap(dateFilter, input -> {
            return repository.getGoalByDate(DateUtils.formatDateTime(input));
        });
        // roundGoal changes the Goal in place, so the object held by dayTotals also carries the
        // rounded values once this map has run.
        roundedDayTotals = Transformations.map(dayTotals, DiaryViewModel::roundGoal);
        // Converts grams to calories (9 per gram of fat, 4 per gram of carbs and protein) and
        // gives each as a share of their sum. Example: 10 g fat, 50 g carbs, 25 g protein gives
        // 90, 200 and 100 of 390, so 23.1, 51.3 and 25.6 percent. The inputs are the already
        // rounded totals.
        totalPercentages = Transformations.map(totals, input -> {
            NutrientTotals percentages = new NutrientTotals();
            double f = input.getFat() * 9;
            double c = input.getCarbs() * 4;
            double p = input.getProtein() * 4;
            double t = f + c + p;
            // A zero sum, as on a day with no entries, would divide by zero, so every share
            // becomes 0.
            if (t == 0)
                f = c = p = 0;
            else {
                f = (f/t)*100;
                c = (c/t)*100;
                p = (p/t)*100;
            }
            percentages.setFat(BigDecimal.valueOf(f).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue());
            percentages.setCarbs(BigDecimal.valueOf(c).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue());
            percentages.setProtein(BigDecimal.valueOf(p).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue());
            return percentages;
        });
        // Same calorie split as totalPercentages, applied to the day's goal; a null goal maps to
        // null.
        dayPercentages = Transformations.map(dayTotals, input -> {
            if (input != null)
            {
                NutrientTotals percentages = new NutrientTotals();
                double f = input.getFat() * 9;
                double c = input.getCarb() * 4;
                double p = input.getProtein() * 4;
                double t = f + c + p;
                if (t == 0)
                    f = c = p = 0;
                else {
                    f = (f / t) * 100;
                    c = (c / t) * 100;
                    p = (p / t) * 100;
                }
                percentages.setFat(BigDecimal.valueOf(f).setScale(1,
                        BigDecimal.ROUND_HALF_UP).doubleValue());
                percentages.setCarbs(BigDecimal.valueOf(c).setScale(1,
                        BigDecimal.ROUND_HALF_UP).doubleValue());
                percentages.setProtein(BigDecimal.valueOf(p).setScale(1,
                        BigDecimal.ROUND_HALF_UP).doubleValue());
                return percentages;
            }
            else
                return null;
        });
        // end providing totals to entries

        mediator = new MediatorLiveData<>();
        // Both sources push their latest value into the mediator only to trigger progressObserver,
        // which ignores the value.
        mediator.addSource(totals, goal -> mediator.setValue(goal));
        mediator.addSource(dayTotals, goal -> mediator.setValue(goal));
        // observeForever keeps the sources active without a lifecycle owner, so it must be removed
        // in onCleared.
        mediator.observeForever(progressObserver);
    }
    // end constructor

    // Removes the forever observer, so the mediator lets go of totals and dayTotals.
    @Override
    protected void onCleared() {
        // Removes the forever observer, so the mediator stops holding on to totals and dayTotals.
        mediator.removeObserver(progressObserver);
    }

    /**
     * Each macro's intake is divided by the goal for that macro and truncated to a whole percent.
     * For example, 33.3 g fat against a 60 g goal gives 55.5, which is stored as 55.
     */
    final void updateProgressTargets() {
        // Returns early until both the day's totals and its goal have a value, so progress is
        // never computed from half the data.
        if (dayTotals.getValue() == null || totals.getValue() == null)
            return;
        PositionState positionState = new PositionState();

        // A zero intake skips its setter, leaving that field of the new PositionState unset rather
        // than computing 0 percent.
        if (totals.getValue().getFat() != 0)
        positionState.setSelected((int) ((totals.getValue().getFat() / dayTotals.getValue().getFat()) * 100));

        if (totals.getValue().getCarbs() != 0)
            positionState.setPrevious((int) ((totals.getValue().getCarbs() / dayTotals.getValue().getCarb()) * 100));

        if (totals.getValue().getProtein() != 0)
            positionState.setCount((int) ((totals.getValue().getProtein() / dayTotals.getValue().getProtein()) * 100));

        // setValue must be called on the main thread; each call publishes a fresh PositionState
        // object.
        progressTargets.setValue(positionState);
    }

    // setters for filtering FoodEntry data and passing to fragments
    public void setDateFilter(DateTime filter) {
        // setValue requires the main thread and triggers both switchMaps, so entries and the day
        // goal are fetched again for the new date.
        dateFilter.setValue(filter);
    }
    // end setters

    public LiveData<MacroTargets> getTotals ()
    {
        return totals;
    }

    public LiveData<List<FoodEntry>> getEntries ()
    {
        return entries;
    }

    public LiveData<Goal> getRoundedDayTotals() {
        return roundedDayTotals;
    }

    public LiveData<NutrientTotals> getDayPercentages() {
        return dayPercentages;
    }

    public LiveData<NutrientTotals> getTotalPercentages() {
        return totalPercentages;
    }

    public androidx.lifecycle.MutableLiveData<PositionState> getProgressTargets() {
        return progressTargets;
    }

    // rounds the goal's macro values to one decimal place
    static Goal roundGoal(Goal goal) {
        // A null goal is returned as is; otherwise the same instance is rounded in place and
        // returned.
        if (goal != null) {
            goal.setFat(BigDecimal.valueOf(goal.getFat()).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue());
            goal.setCarb(BigDecimal.valueOf(goal.getCarb()).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue());
            goal.setProtein(BigDecimal.valueOf(goal.getProtein()).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue());
        }
        return goal;
    }

    public void removeEntry (String uuid) {
        // Deletes by the entry's key; this view model keeps no list of its own to update.
        repository.deleteMealByKey(uuid);
    }

    public void saveEntry (FoodEntry entry) {
        // Builds the favorite from the values as the user entered them, not the calculated ones,
        // so it can be re-added with its original serving.
        Favorite favorite = new Favorite(entry.getName(), entry.getServingSizeUnit(),
                entry.getServingSize(),entry.getCaloriesAsEntered(), entry.getFatAsEntered(),
                entry.getCarbAsEntered(), entry.getProteinAsEntered());
        repository.insertFavorite(favorite);
    }
}
