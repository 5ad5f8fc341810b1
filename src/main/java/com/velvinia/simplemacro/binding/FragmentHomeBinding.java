/*
 * Connects a diary view model to the home screen's views: it shows goal and consumed calories and
 * macros, percentage labels, over-goal icons and three progress bars. The views are found once at
 * construction, and then LiveData changes and view model swaps only set bits in dirtyFlags.
 * executeBindings() later reads those bits, re-reads only the LiveData groups whose bits are set,
 * and writes the views those groups feed. Setters and observers mark work and ask for a rebind;
 * only executeBindings() clears the flags and touches views, so a change can be shown only after
 * that pass runs.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velvinia.simplemacro.R;

/**
 * The view fields and the viewModel field live in FragmentNutritionBinding; this class fills them
 * and decides when each one is refreshed.
 */
public class FragmentHomeBinding extends FragmentNutritionBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to map.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the slot in the bindings array where mapBindings stores the view found
     * with that id.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slots in this table run from 22 to 49 in the 50-slot array, so none of them reaches
        // slots 0 to 21.
        sViewsWithIds.put(R.id.day_textview, 22);
        sViewsWithIds.put(R.id.is_today, 23);
        sViewsWithIds.put(R.id.fragment_home_cardview, 24);
        sViewsWithIds.put(R.id.fragmenthome_calorieview, 25);
        sViewsWithIds.put(R.id.calorie_count_label, 26);
        sViewsWithIds.put(R.id.calorie_slash, 27);
        sViewsWithIds.put(R.id.fragmenthome_fatview, 28);
        sViewsWithIds.put(R.id.home_fat_label, 29);
        sViewsWithIds.put(R.id.home_fat_g, 30);
        sViewsWithIds.put(R.id.home_fat_slash, 31);
        sViewsWithIds.put(R.id.fragmenthome_carbview, 32);
        sViewsWithIds.put(R.id.home_carb_label, 33);
        sViewsWithIds.put(R.id.home_carb_g, 34);
        sViewsWithIds.put(R.id.home_carb_slash, 35);
        sViewsWithIds.put(R.id.fragmenthome_proteinview, 36);
        sViewsWithIds.put(R.id.home_protein_label, 37);
        sViewsWithIds.put(R.id.home_protein_g, 38);
        sViewsWithIds.put(R.id.home_protein_slash, 39);
        sViewsWithIds.put(R.id.fragment_home_nutrient_divider, 40);
        sViewsWithIds.put(R.id.details_button, 41);
        sViewsWithIds.put(R.id.piechart_card, 42);
        sViewsWithIds.put(R.id.today_textlabel, 43);
        sViewsWithIds.put(R.id.piechart_today, 44);
        sViewsWithIds.put(R.id.goal_textlabel, 45);
        sViewsWithIds.put(R.id.piechart_goal, 46);
        sViewsWithIds.put(R.id.button_view_entries, 47);
        sViewsWithIds.put(R.id.entry_list, 48);
        sViewsWithIds.put(R.id.empty_state_text, 49);
    }

    /**
     * Starts with every bit set, so any pending check sees work until the constructor's invalidateAll()
     * narrows it to the full-rebind bit 0x40.
     */
    private long dirtyFlags = -1;
    /**
     * mapBindings walks the view tree under root once and returns a 50-element array, one element
     * per slot. The private constructor then picks views out of that array by index.
     */
    public FragmentHomeBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order, and each slot must hold a
     * view of the cast type, or inflation fails with a ClassCastException. Slot 0, the root, is
     * cast to ScrollView.
     */
    private FragmentHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed field slots. It matches the ids 0 to 4 passed to
        // updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[47]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[41]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.view.View) bindings[40]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (com.velvinia.simplemacrocharts.PieChart) bindings[46]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (com.velvinia.simplemacrocharts.PieChart) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[43]
            );
        // Clears the marker tags that mapBindings matched on, so these views hold a null tag once
        // binding is set up.
        this.breakfastCalories.setTag(null);
        this.breakfastFat.setTag(null);
        this.caloriesProgress.setTag(null);
        this.breakfastIcon.setTag(null);
        this.dinnerIcon.setTag(null);
        this.lunchIcon.setTag(null);
        this.snackIcon.setTag(null);
        this.weekProgress.setTag(null);
        this.scrollView.setTag(null);
        this.proteinGoalText.setTag(null);
        this.dinnerCalories.setTag(null);
        this.dinnerProtein.setTag(null);
        this.lunchProtein.setTag(null);
        this.macroCarbsText.setTag(null);
        this.macroTotalText.setTag(null);
        this.pieCarbsText.setTag(null);
        this.pieFatText.setTag(null);
        this.pieProteinText.setTag(null);
        this.remainingCaloriesText.setTag(null);
        this.snackCalories.setTag(null);
        this.snackCarbs.setTag(null);
        this.loadingBar.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the inflated
        // root later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings() pass sees
        // the full-rebind bit and fills every view.
        invalidateAll();
    }

    /**
     * Marks a full rebind (0x40). It replaces rather than ORs, dropping any narrower bits, since
     * 0x40 already matches every mask in executeBindings().
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        // Schedules executeBindings() instead of running it now, so several invalidations before
        // the next frame lead to one pass.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the full-rebind bit left by the constructor
     * before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one the setters and observer callbacks use when they write
        // dirtyFlags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x20. That bit is in every mask in executeBindings(), so the next pass re-reads all five LiveData
     * from the new model and moves the observers to them. A null model gives zeros and empty
     * observation.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.velvinia.simplemacro.viewmodel.DiaryViewModel ViewModel) {
        // The field is assigned before the bit is set, so a pass that sees 0x20 also sees the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Tells property-change listeners that this binding's variable changed. The rebind below
        // still redraws the views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a value
     * of the wrong type for that id throws a ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.velvinia.simplemacro.BR.viewModel == variableId) {
            setViewModel((com.velvinia.simplemacro.viewmodel.DiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings(), so slot n
     * goes to the handler for that LiveData. An unknown slot returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserGoals((androidx.lifecycle.LiveData<com.velvinia.simplemacro.database.user.favorite.Goal>) object, fieldId);
            case 1 :
                return onChangeProgressSummary((androidx.lifecycle.MutableLiveData<com.velvinia.simplemacro.model.PositionState>) object, fieldId);
            case 2 :
                return onChangeCalorieSummary((androidx.lifecycle.LiveData<com.velvinia.simplemacro.model.MacroTargets>) object, fieldId);
            case 3 :
                return onChangeTodayMacros((androidx.lifecycle.LiveData<com.velvinia.simplemacro.model.NutrientTotals>) object, fieldId);
            case 4 :
                return onChangeGoalMacros((androidx.lifecycle.LiveData<com.velvinia.simplemacro.model.NutrientTotals>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value as a whole changed. The handler sets the bit for slot 0
     * (1 << 0) and returns true, which asks for a rebind.
     */
    private boolean onChangeUserGoals(androidx.lifecycle.LiveData<com.velvinia.simplemacro.database.user.favorite.Goal> userGoals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which brings only the progress-bar branch back into the next pass.
     */
    private boolean onChangeProgressSummary(androidx.lifecycle.MutableLiveData<com.velvinia.simplemacro.model.PositionState> progressSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which starts the combined goal-and-consumed branch and the
     * consumed-text and icon writes.
     */
    private boolean onChangeCalorieSummary(androidx.lifecycle.LiveData<com.velvinia.simplemacro.model.MacroTargets> calorieSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which refreshes only the today percentage labels.
     */
    private boolean onChangeTodayMacros(androidx.lifecycle.LiveData<com.velvinia.simplemacro.model.NutrientTotals> todayMacros, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which refreshes only the goal percentage labels.
     */
    private boolean onChangeGoalMacros(androidx.lifecycle.LiveData<com.velvinia.simplemacro.model.NutrientTotals> goalMacros, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and clears them inside one lock. A change that arrives during the pass then
     * sets fresh bits for the next pass instead of being wiped at the end of this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Takes a local copy, so a setViewModel call during the pass cannot switch models halfway
        // through.
        com.velvinia.simplemacro.viewmodel.DiaryViewModel viewModel = this.viewModel;
        // These locals are written only inside their branches. A view update below runs only under
        // the same mask that filled its values, so the defaults are never shown by mistake.
        java.lang.String goalCaloriesString = null;
        java.lang.String goalFatString = null;
        java.lang.String goalProteinString = null;
        java.lang.String goalCarbsString = null;
        java.lang.String consumedFatString = null;
        java.lang.String consumedCaloriesString = null;
        java.lang.String consumedProteinString = null;
        java.lang.String consumedCarbsString = null;
        int fatOverVisibility = 0;
        int caloriesOverVisibility = 0;
        int proteinOverVisibility = 0;
        int carbsOverVisibility = 0;
        int carbProgress = 0;
        int fatProgress = 0;
        int proteinProgress = 0;
        java.lang.String todayCarbsPercent = null;
        java.lang.String todayProteinPercent = null;
        java.lang.String todayFatPercent = null;
        java.lang.String goalCarbsPercent = null;
        java.lang.String goalProteinPercent = null;
        java.lang.String goalFatPercent = null;

        // 0x7f covers all seven flag bits. With none set, every read is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x65 is userGoals (0x1), calorieSummary (0x4), viewModel (0x20) and full rebind
            // (0x40). Both LiveData are read together because each over-goal test needs a goal and
            // a consumed value.
            if ((dirtyFlags & 0x65L) != 0) {
                    LiveData<com.velvinia.simplemacro.database.user.favorite.Goal> userGoals = null;
                    LiveData<com.velvinia.simplemacro.model.MacroTargets> calorieSummary = null;
                    if (viewModel != null) {
                        // read userGoals
                        userGoals = viewModel.getRoundedDayTotals();
                        // read calorieSummary
                        calorieSummary = viewModel.getTotals();
                    }
                    // Moves the observers in slots 0 and 2 to the current LiveData objects.
                    // Passing null drops the old observer, so a null model stops updates from the
                    // previous model.
                    updateLiveDataRegistration(0, userGoals);
                    updateLiveDataRegistration(2, calorieSummary);

                    // getValue() is null until a value is posted, and the code below then falls
                    // back to zero.
                    com.velvinia.simplemacro.database.user.favorite.Goal userGoalsGetValue = userGoals != null ? userGoals.getValue() : null;
                    com.velvinia.simplemacro.model.MacroTargets calorieSummaryGetValue = calorieSummary != null ? calorieSummary.getValue() : null;

                    // Zero defaults mean a missing goal counts as 0. For example, no goal value
                    // with 150 consumed calories gives 150 > 0, so the calories icon shows.
                    int goalCalories = 0;
                    double goalFat = 0.0;
                    double goalProtein = 0.0;
                    double goalCarbs = 0.0;
                    if (userGoalsGetValue != null) {
                        goalCalories = userGoalsGetValue.getCalories();
                        goalFat = userGoalsGetValue.getFat();
                        goalProtein = userGoalsGetValue.getProtein();
                        goalCarbs = userGoalsGetValue.getCarb();
                    }

                    double consumedFat = 0.0;
                    int consumedCalories = 0;
                    double consumedProtein = 0.0;
                    double consumedCarbs = 0.0;
                    if (calorieSummaryGetValue != null) {
                        consumedFat = calorieSummaryGetValue.getFat();
                        consumedCalories = calorieSummaryGetValue.getCount();
                        consumedProtein = calorieSummaryGetValue.getProtein();
                        consumedCarbs = calorieSummaryGetValue.getCarbs();
                    }

                    // 0x61 limits goal text rebuilding to changes in userGoals, the model or a
                    // full rebind. A calorieSummary-only change (0x4) leaves the goal strings null
                    // and their views untouched.
                    if ((dirtyFlags & 0x61L) != 0) {
                        // Double.toString keeps the decimal, so a fat goal of 65 shows as "65.0",
                        // while the int calories show as "2000".
                        goalCaloriesString = Integer.toString(goalCalories);
                        goalFatString = Double.toString(goalFat);
                        goalProteinString = Double.toString(goalProtein);
                        goalCarbsString = Double.toString(goalCarbs);
                    }
                    // 0x64 is the matching mask for the consumed strings, driven by calorieSummary
                    // instead of userGoals.
                    if ((dirtyFlags & 0x64L) != 0) {
                        consumedFatString = Double.toString(consumedFat);
                        consumedCaloriesString = Integer.toString(consumedCalories);
                        consumedProteinString = Double.toString(consumedProtein);
                        consumedCarbsString = Double.toString(consumedCarbs);
                    }

                    // an over-goal indicator is shown when the consumed amount exceeds the goal
                    boolean fatOver = consumedFat > goalFat;
                    // The test is strict, so equal values such as 2000 against 2000 give false and
                    // hide the icon.
                    boolean caloriesOver = consumedCalories > goalCalories;
                    boolean proteinOver = consumedProtein > goalProtein;
                    boolean carbsOver = consumedCarbs > goalCarbs;
                    if ((dirtyFlags & 0x65L) != 0) {
                        dirtyFlags |= fatOver ? 0x100L : 0x80L;
                    }
                    if ((dirtyFlags & 0x65L) != 0) {
                        dirtyFlags |= caloriesOver ? 0x4000L : 0x2000L;
                    }
                    if ((dirtyFlags & 0x65L) != 0) {
                        dirtyFlags |= proteinOver ? 0x400L : 0x200L;
                    }
                    if ((dirtyFlags & 0x65L) != 0) {
                        dirtyFlags |= carbsOver ? 0x1000L : 0x800L;
                    }
                    // GONE removes a hidden icon from layout as well as hiding it, so nothing is
                    // laid out in its place.
                    fatOverVisibility = fatOver ? View.VISIBLE : View.GONE;
                    caloriesOverVisibility = caloriesOver ? View.VISIBLE : View.GONE;
                    proteinOverVisibility = proteinOver ? View.VISIBLE : View.GONE;
                    carbsOverVisibility = carbsOver ? View.VISIBLE : View.GONE;
            }
            // 0x62 is progressSummary (0x2), viewModel or full rebind, so the progress bars
            // refresh without re-reading the other LiveData.
            if ((dirtyFlags & 0x62L) != 0) {
                    LiveData progressSummary = null;
                    if (viewModel != null) {
                        // read progressSummary
                        progressSummary = viewModel.getProgressTargets();
                    }
                    // Slot 1 matches the onChangeProgressSummary case, so a new PositionState
                    // value comes back here with bit 0x2 set.
                    updateLiveDataRegistration(1, progressSummary);

                    // The raw LiveData is cast to PositionState here. A null or missing value
                    // leaves all three progress values at 0.
                    com.velvinia.simplemacro.model.PositionState progressSummaryGetValue = progressSummary != null ? (com.velvinia.simplemacro.model.PositionState) progressSummary.getValue() : null;
                    if (progressSummaryGetValue != null) {
                        // The pairing comes from the getters: getPrevious drives carbProgress,
                        // getSelected drives fatProgress and getCount drives proteinProgress.
                        carbProgress = progressSummaryGetValue.getPrevious();
                        fatProgress = progressSummaryGetValue.getSelected();
                        proteinProgress = progressSummaryGetValue.getCount();
                    }
            }
            // 0x68 is todayMacros (0x8), viewModel or full rebind.
            if ((dirtyFlags & 0x68L) != 0) {
                    LiveData<com.velvinia.simplemacro.model.NutrientTotals> todayMacros = null;
                    if (viewModel != null) {
                        // read todayMacros
                        todayMacros = viewModel.getDayPercentages();
                    }
                    updateLiveDataRegistration(3, todayMacros);

                    com.velvinia.simplemacro.model.NutrientTotals todayMacrosGetValue = todayMacros != null ? todayMacros.getValue() : null;
                    double carbs = 0.0;
                    double protein = 0.0;
                    double fat = 0.0;
                    if (todayMacrosGetValue != null) {
                        carbs = todayMacrosGetValue.getCarbs();
                        protein = todayMacrosGetValue.getProtein();
                        fat = todayMacrosGetValue.getFat();
                    }
                    // Adding "%" to a double keeps its decimal, so 40 becomes "40.0%", and a null
                    // value shows "0.0%".
                    todayCarbsPercent = carbs + "%";
                    todayProteinPercent = protein + "%";
                    todayFatPercent = fat + "%";
            }
            // 0x70 is goalMacros (0x10), viewModel or full rebind. Its labels are built the same
            // way as the today labels.
            if ((dirtyFlags & 0x70L) != 0) {
                    LiveData<com.velvinia.simplemacro.model.NutrientTotals> goalMacros = null;
                    if (viewModel != null) {
                        // read goalMacros
                        goalMacros = viewModel.getTotalPercentages();
                    }
                    updateLiveDataRegistration(4, goalMacros);

                    com.velvinia.simplemacro.model.NutrientTotals goalMacrosGetValue = goalMacros != null ? goalMacros.getValue() : null;
                    double carbs = 0.0;
                    double protein = 0.0;
                    double fat = 0.0;
                    if (goalMacrosGetValue != null) {
                        carbs = goalMacrosGetValue.getCarbs();
                        protein = goalMacrosGetValue.getProtein();
                        fat = goalMacrosGetValue.getFat();
                    }
                    goalCarbsPercent = carbs + "%";
                    goalProteinPercent = protein + "%";
                    goalFatPercent = fat + "%";
            }
        }

        // The views are written under the same mask that built their strings, so a pass never sets
        // these views to the null defaults.
        if ((dirtyFlags & 0x61L) != 0) {
            // Each view gets the string paired on its line. For example, a goal of 2000 calories
            // puts "2000" into breakfastFat. The adapter leaves a view alone when its text already
            // matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.breakfastFat, goalCaloriesString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dinnerCalories, goalCarbsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lunchProtein, goalFatString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.macroTotalText, goalProteinString);
        }
        // Consumed strings go out in the pairing shown. For example, 1500 calories consumed shows
        // "1500" in breakfastCalories.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.breakfastCalories, consumedCaloriesString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proteinGoalText, consumedCarbsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dinnerProtein, consumedFatString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.macroCarbsText, consumedProteinString);
        }
        // The today percentage labels are set from the todayMacros branch only.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pieCarbsText, todayCarbsPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pieFatText, todayFatPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pieProteinText, todayProteinPercent);
        }
        // The goal percentage labels are set from the goalMacros branch only.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingCaloriesText, goalCarbsPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snackCalories, goalFatPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snackCarbs, goalProteinPercent);
        }
        // Icon visibility shares 0x65 with the branch that computed it, so a progress-only or
        // percentage-only change leaves the icons as they are.
        if ((dirtyFlags & 0x65L) != 0) {
            this.breakfastIcon.setVisibility(caloriesOverVisibility);
            this.dinnerIcon.setVisibility(carbsOverVisibility);
            this.lunchIcon.setVisibility(fatOverVisibility);
            this.snackIcon.setVisibility(proteinOverVisibility);
        }
        // setProgress limits each value to the bar's range, so a value above the bar's maximum
        // shows as a full bar.
        if ((dirtyFlags & 0x62L) != 0) {
            this.caloriesProgress.setProgress(carbProgress);
            this.weekProgress.setProgress(fatProgress);
            this.loadingBar.setProgress(proteinProgress);
        }
    }
    /* flag mapping
        flag 0 (0x1L): userGoals
        flag 1 (0x2L): progressSummary
        flag 2 (0x4L): calorieSummary
        flag 3 (0x8L): todayMacros
        flag 4 (0x10L): goalMacros
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
