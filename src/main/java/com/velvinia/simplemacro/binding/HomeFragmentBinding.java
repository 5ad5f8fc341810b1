/*
 * Binds the home screen layout to a ConfirmMealViewModel presenter. The constructor fills the
 * inherited view fields from the inflated layout, and the binding observes seven LiveData sources
 * of that presenter. On each rebind it turns their values into text, progress and marker
 * visibility. One dirtyFlags word is shared state: each onChange handler sets one bit for its
 * source, setPresenter sets 0x80 and invalidateAll sets 0x100. executeBindings snapshots and
 * clears that word, recomputes only the groups whose masks intersect it, then writes those groups
 * to the views.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.model.MacroTargets;
import com.velvinia.simplemacro.model.PositionState;
import com.velvinia.simplemacro.viewmodel.ConfirmMealViewModel;

/**
 * Extends ScreenBindingBase, whose public view fields the private constructor fills; this class
 * adds the variable, observation and update logic.
 */
public class HomeFragmentBinding extends ScreenBindingBase  {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 27-59 of the 60-slot bindings array; the views in slots 0-26 are
     * located through binding tags instead.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.anchor, 27);
        viewIds.put(R.id.toolbar, 28);
        viewIds.put(R.id.toolbar_title, 29);
        viewIds.put(R.id.fragment_home, 30);
        viewIds.put(R.id.textView, 31);
        viewIds.put(R.id.title_label, 32);
        viewIds.put(R.id.edittext_switch_button, 33);
        viewIds.put(R.id.spinner, 34);
        viewIds.put(R.id.textView2, 35);
        viewIds.put(R.id.calorie_count_label, 36);
        viewIds.put(R.id.calorie_slash, 37);
        viewIds.put(R.id.fat_label, 38);
        viewIds.put(R.id.fat_slash, 39);
        viewIds.put(R.id.fat_g, 40);
        viewIds.put(R.id.carb_label, 41);
        viewIds.put(R.id.carb_slash, 42);
        viewIds.put(R.id.carb_g, 43);
        viewIds.put(R.id.protein_label, 44);
        viewIds.put(R.id.imageView, 45);
        viewIds.put(R.id.protein_slash, 46);
        viewIds.put(R.id.protein_g, 47);
        viewIds.put(R.id.textView3, 48);
        viewIds.put(R.id.total_calorie_label, 49);
        viewIds.put(R.id.total_fat_label, 50);
        viewIds.put(R.id.total_fat_unit, 51);
        viewIds.put(R.id.total_carb_label, 52);
        viewIds.put(R.id.total_carb_unit, 53);
        viewIds.put(R.id.total_protein_label, 54);
        viewIds.put(R.id.total_protein_unit, 55);
        viewIds.put(R.id.date_button, 56);
        viewIds.put(R.id.date_label, 57);
        viewIds.put(R.id.right_chevron_two, 58);
        viewIds.put(R.id.fab, 59);
    }
    /**
     * Inverse listeners handed to the two EditText text watchers in executeBindings; each receives
     * this binding at construction, and the same instances are reused on every full rebind.
     */
    private InverseBindingListener scrollListener = new com.velvinia.simplemacro.binding.PrimaryTextListener(this);
    private InverseBindingListener chevronListener = new com.velvinia.simplemacro.binding.SecondaryTextListener(this);
    // Bits 0x1-0x40 track the live data sources, 0x80 the presenter, 0x100 a full rebind.
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated root and returns 60 view slots, indexed by binding tags and
     * viewIds; the private constructor casts them and passes them up.
     */
    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, includes, viewIds));
    }
    /**
     * Passes 7 as the local field count, one slot for each LiveData id 0-6 used by
     * updateLiveDataRegistration and onFieldChange; each cast must match the view type at that
     * slot or construction throws ClassCastException.
     */
    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (EditText) bindings[2]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[4]
            , (TextView) bindings[36]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[37]
            , (TextView) bindings[13]
            , (TextView) bindings[43]
            , (TextView) bindings[15]
            , (TextView) bindings[41]
            , (ProgressBar) bindings[16]
            , (TextView) bindings[42]
            , (TextView) bindings[14]
            , (CoordinatorLayout) bindings[0]
            , (RelativeLayout) bindings[56]
            , (TextView) bindings[57]
            , (TextView) bindings[26]
            , (ImageButton) bindings[33]
            , (ImageView) bindings[3]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[17]
            , (FloatingActionButton) bindings[59]
            , (TextView) bindings[8]
            , (TextView) bindings[40]
            , (TextView) bindings[10]
            , (TextView) bindings[38]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[39]
            , (TextView) bindings[9]
            , (ScrollView) bindings[30]
            , (View) bindings[45]
            , (TextView) bindings[18]
            , (TextView) bindings[47]
            , (TextView) bindings[20]
            , (TextView) bindings[44]
            , (ProgressBar) bindings[21]
            , (TextView) bindings[46]
            , (TextView) bindings[19]
            , (ImageView) bindings[58]
            , (AppCompatSpinner) bindings[34]
            , (TextView) bindings[31]
            , (TextView) bindings[35]
            , (TextView) bindings[48]
            , (EditText) bindings[1]
            , (TextView) bindings[32]
            , (Toolbar) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[49]
            , (TextView) bindings[22]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (TextView) bindings[24]
            , (TextView) bindings[50]
            , (TextView) bindings[51]
            , (TextView) bindings[23]
            , (TextView) bindings[54]
            , (TextView) bindings[55]
            , (TextView) bindings[25]
        );
        // Clears the binding tags that mapBindings used to find these views; setRootTag then marks
        // the root as belonging to this binding.
        this.primaryEditText.setTag(null);
        this.titleText.setTag(null);
        this.summaryText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        this.loadingIndicator.setTag(null);
        this.emptyText.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.helperText.setTag(null);
        this.iconView.setTag(null);
        this.logoView.setTag(null);
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.countText.setTag(null);
        this.accountCurrency.setTag(null);
        this.textLength.setTag(null);
        this.subscriptionName.setTag(null);
        this.toolbarTitleText.setTag(null);
        this.numOfFriendReferred.setTag(null);
        this.textCount.setTag(null);
        this.currency.setTag(null);
        this.secondaryEditText.setTag(null);
        this.customerSubscriptionName.setTag(null);
        this.optionTwoText.setTag(null);
        this.optionFiveText.setTag(null);
        this.optionEightText.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit 0x100 set, and every mask in executeBindings includes
        // it, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the same lock the change handlers use, so a change
        // arriving mid-pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Captured once so every group in this pass reads from the same presenter.
        ConfirmMealViewModel viewModel = presenter;
        // Each output below gets a value on every path, null or 0 where its group is not dirty;
        // only groups whose mask matches are written to views, so those placeholders are never
        // applied.
        String mealCarbs;
        String totalCarbs;
        String titleValue;
        String totalProtein;
        int fatVisibility;
        int carbVisibility;
        int proteinSecondary;
        int calorieVisibility;
        int fatSecondary;
        int carbSecondary;
        int carbPrimary;
        int proteinPrimary;
        String mealFat;
        String totalCalories;
        String totalFat;
        int proteinVisibility;
        String secondaryText;
        String primaryText;
        int fatPrimary;
        String dailyFat;
        String dailyCalories;
        String goalProtein;
        String goalCarbs;
        String goalCalories;
        String mealCalories;
        String mealProtein;
        String dailyProtein;
        String dailyCarbs;
        String goalFat;
        // 0x1ff covers all nine tracked bits (seven sources, presenter, full rebind); with none
        // set there is nothing to compute.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x185 is daily totals (0x1), goal (0x4), presenter and full rebind; the over-goal
            // markers compare both sources, so a change in either one re-reads both.
            long summaryFlags = dirtyFlags & 0x185L;
            if (summaryFlags != 0) {
                LiveData<MacroTargets> dailySummary;
                LiveData<Goal> userGoal;
                // A null presenter leaves both sources null, and passing null to
                // updateLiveDataRegistration drops any observer held in slots 0 and 2.
                if (viewModel != null) {
                    dailySummary = viewModel.getDayTotals();
                    userGoal = viewModel.getGoal();
                } else {
                    dailySummary = null;
                    userGoal = null;
                }
                // Observes the current LiveData in slots 0 and 2 so their changes reach
                // onFieldChange with those ids; registering the same object again keeps the
                // existing observer.
                updateLiveDataRegistration(0, dailySummary);
                updateLiveDataRegistration(2, userGoal);
                // A LiveData with no value yet yields null here, and the fallback below treats
                // that as all zeros.
                MacroTargets daily = (dailySummary != null) ? dailySummary.getValue() : null;
                Goal goal = (userGoal != null) ? userGoal.getValue() : null;
                double dailyProteinValue;
                double dailyFatValue;
                double dailyCarbsValue;
                int dailyCalorieValue;
                if (daily != null) {
                    dailyProteinValue = daily.getProtein();
                    dailyFatValue = daily.getFat();
                    dailyCarbsValue = daily.getCarbs();
                    dailyCalorieValue = daily.getCount();
                } else {
                    dailyProteinValue = 0.0;
                    dailyFatValue = 0.0;
                    dailyCarbsValue = 0.0;
                    dailyCalorieValue = 0;
                }
                double goalProteinValue;
                double goalCarbsValue;
                int goalCalorieValue;
                double goalFatValue;
                // Without a goal every target is zero, so any positive daily value counts as over
                // goal; for example, daily fat 12.5 against 0.0 shows the fat marker.
                if (goal != null) {
                    goalProteinValue = goal.getProtein();
                    goalCarbsValue = goal.getCarb();
                    goalCalorieValue = goal.getCalories();
                    goalFatValue = goal.getFat();
                } else {
                    goalProteinValue = 0.0;
                    goalCarbsValue = 0.0;
                    goalFatValue = 0.0;
                    goalCalorieValue = 0;
                }
                // Daily text is built only when daily totals changed or on a presenter or full
                // rebind; on a goal-only change (0x4) these stay null and the daily write group is
                // skipped.
                if ((dirtyFlags & 0x181L) != 0) {
                    dailyProtein = Double.toString(dailyProteinValue);
                    dailyFat = Double.toString(dailyFatValue);
                    dailyCarbs = Double.toString(dailyCarbsValue);
                    dailyCalories = Integer.toString(dailyCalorieValue);
                } else {
                    dailyProtein = null;
                    dailyFat = null;
                    dailyCarbs = null;
                    dailyCalories = null;
                }
                // Example: flags 0x1 (daily only) fail 0x184, so goal strings stay null and the
                // goal TextViews keep their text, while the markers are still recomputed against
                // the freshly read goal.
                if ((dirtyFlags & 0x184L) != 0) {
                    goalProtein = Double.toString(goalProteinValue);
                    goalCarbs = Double.toString(goalCarbsValue);
                    goalCalories = Integer.toString(goalCalorieValue);
                    goalFat = Double.toString(goalFatValue);
                } else {
                    goalProtein = null;
                    goalCarbs = null;
                    goalCalories = null;
                    goalFat = null;
                }
                // A marker is shown when the daily value is above the goal.
                boolean proteinExceeded = dailyProteinValue > goalProteinValue;
                boolean carbsExceeded = dailyCarbsValue > goalCarbsValue;
                boolean caloriesExceeded = dailyCalorieValue > goalCalorieValue;
                boolean fatExceeded = dailyFatValue > goalFatValue;
                if (summaryFlags != 0) {
                    dirtyFlags |= proteinExceeded ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x185L) != 0) {
                    dirtyFlags |= carbsExceeded ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x185L) != 0) {
                    dirtyFlags |= caloriesExceeded ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x185L) != 0) {
                    dirtyFlags |= fatExceeded ? 0x400L : 0x200L;
                }
                // Example: daily protein 120.0 against a goal of 100.0 makes proteinExceeded true
                // and the marker VISIBLE; equal values such as 100.0 and 100.0 give GONE because
                // the test is strictly greater.
                proteinVisibility = proteinExceeded ? View.VISIBLE : View.GONE;
                carbVisibility = carbsExceeded ? View.VISIBLE : View.GONE;
                calorieVisibility = caloriesExceeded ? View.VISIBLE : View.GONE;
                fatVisibility = fatExceeded ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but these placeholders are never written because the
                // marker write group uses the same mask 0x185.
                fatVisibility = 0;
                carbVisibility = 0;
                dailyProtein = null;
                calorieVisibility = 0;
                proteinVisibility = 0;
                dailyFat = null;
                dailyCarbs = null;
                dailyCalories = null;
                goalProtein = null;
                goalCarbs = null;
                goalCalories = null;
                goalFat = null;
            }
            // Slot 1, day percentages, feeds the secondary progress of three bars, with
            // getSelected going to fat, getPrevious to carbs and getCount to protein.
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<PositionState> macroProgress;
                if (viewModel != null) {
                    macroProgress = viewModel.getDayPercentages();
                } else {
                    macroProgress = null;
                }
                updateLiveDataRegistration(1, macroProgress);
                PositionState progress = (macroProgress != null) ? macroProgress.getValue() : null;
                // A missing value resets all three secondary progresses to 0.
                if (progress != null) {
                    fatSecondary = progress.getSelected();
                    carbSecondary = progress.getPrevious();
                    proteinSecondary = progress.getCount();
                } else {
                    proteinSecondary = 0;
                    fatSecondary = 0;
                    carbSecondary = 0;
                }
            } else {
                proteinSecondary = 0;
                fatSecondary = 0;
                carbSecondary = 0;
            }
            // Meal name and servings come from plain getters, not observed LiveData, so they
            // refresh only when the presenter is set or on a full rebind.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                secondaryText = viewModel.getMealName();
                primaryText = viewModel.getServings();
            } else {
                secondaryText = null;
                primaryText = null;
            }
            // Slot 3, total percentages, drives the primary progress of the same three bars with
            // the same getter-to-macro mapping as slot 1.
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<PositionState> fatGoal;
                if (viewModel != null) {
                    fatGoal = viewModel.getTotalPercentages();
                } else {
                    fatGoal = null;
                }
                updateLiveDataRegistration(3, fatGoal);
                PositionState progress = (fatGoal != null) ? fatGoal.getValue() : null;
                if (progress != null) {
                    proteinPrimary = progress.getCount();
                    fatPrimary = progress.getSelected();
                    carbPrimary = progress.getPrevious();
                } else {
                    carbPrimary = 0;
                    proteinPrimary = 0;
                    fatPrimary = 0;
                }
            } else {
                carbPrimary = 0;
                proteinPrimary = 0;
                fatPrimary = 0;
            }
            // Slot 4, the meal's own nutrition: grams go through Double.toString, so 25 shows as
            // "25.0", and calories go through Integer.toString.
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<MacroTargets> proteinSummary;
                if (viewModel != null) {
                    proteinSummary = viewModel.getMealNutrition();
                } else {
                    proteinSummary = null;
                }
                updateLiveDataRegistration(4, proteinSummary);
                MacroTargets summary = (proteinSummary != null) ? proteinSummary.getValue() : null;
                double proteinValue;
                double carbsValue;
                double fatValue;
                int calorieValue;
                if (summary != null) {
                    proteinValue = summary.getProtein();
                    carbsValue = summary.getCarbs();
                    fatValue = summary.getFat();
                    calorieValue = summary.getCount();
                } else {
                    proteinValue = 0.0;
                    carbsValue = 0.0;
                    fatValue = 0.0;
                    calorieValue = 0;
                }
                mealProtein = Double.toString(proteinValue);
                mealCarbs = Double.toString(carbsValue);
                mealFat = Double.toString(fatValue);
                mealCalories = Integer.toString(calorieValue);
            } else {
                mealCalories = null;
                mealProtein = null;
                mealCarbs = null;
                mealFat = null;
            }
            // Slot 5: the time string is passed through unchanged, and an unset LiveData gives
            // null text.
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> title;
                if (viewModel != null) {
                    title = viewModel.getTime();
                } else {
                    title = null;
                }
                updateLiveDataRegistration(5, title);
                if (title != null) {
                    titleValue = title.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // Slot 6, projected totals; carbsValue is set to 0.0 where it is declared, so the
            // fallback branch zeroes only the other three.
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<MacroTargets> carbGoal;
                if (viewModel != null) {
                    carbGoal = viewModel.getProjectedTotals();
                } else {
                    carbGoal = null;
                }
                updateLiveDataRegistration(6, carbGoal);
                MacroTargets totals = (carbGoal != null) ? carbGoal.getValue() : null;
                double carbsValue = 0.0;
                double proteinValue;
                double fatValue;
                int calorieValue;
                if (totals != null) {
                    carbsValue = totals.getCarbs();
                    proteinValue = totals.getProtein();
                    calorieValue = totals.getCount();
                    fatValue = totals.getFat();
                } else {
                    proteinValue = 0.0;
                    fatValue = 0.0;
                    calorieValue = 0;
                }
                totalCarbs = Double.toString(carbsValue);
                totalProtein = Double.toString(proteinValue);
                totalCalories = Integer.toString(calorieValue);
                totalFat = Double.toString(fatValue);
            } else {
                totalCalories = null;
                totalCarbs = null;
                totalFat = null;
                totalProtein = null;
            }
        } else {
            primaryText = null;
            secondaryText = null;
            mealCalories = null;
            mealFat = null;
            mealProtein = null;
            dailyCalories = null;
            dailyCarbs = null;
            dailyFat = null;
            dailyProtein = null;
            goalCalories = null;
            goalCarbs = null;
            goalFat = null;
            mealCarbs = null;
            goalProtein = null;
            carbSecondary = 0;
            fatSecondary = 0;
            proteinSecondary = 0;
            carbPrimary = 0;
            fatPrimary = 0;
            proteinPrimary = 0;
            titleValue = null;
            calorieVisibility = 0;
            carbVisibility = 0;
            fatVisibility = 0;
            proteinVisibility = 0;
            totalCalories = null;
            totalCarbs = null;
            totalFat = null;
            totalProtein = null;
        }
        // The two EditTexts are written only on a presenter or full rebind, matching the only case
        // in which their values are read.
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.primaryEditText, primaryText);
            TextViewBindingAdapter.setText(this.secondaryEditText, secondaryText);
        }
        // The inverse listeners are attached only on a full rebind; TextViewBindingAdapter calls
        // the listener on each text change, letting edits flow back out of the view.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.primaryEditText, null, null, null, scrollListener);
            TextViewBindingAdapter.setTextWatcher(this.secondaryEditText, null, null, null, chevronListener);
        }
        // Each write group uses the same mask as the computation of its values, so a group is
        // written only in passes where its values were actually computed.
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mealCalories);
            TextViewBindingAdapter.setText(this.statusText, mealCarbs);
            TextViewBindingAdapter.setText(this.countText, mealFat);
            TextViewBindingAdapter.setText(this.toolbarTitleText, mealProtein);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, dailyCalories);
            TextViewBindingAdapter.setText(this.emptyText, dailyCarbs);
            TextViewBindingAdapter.setText(this.subscriptionName, dailyFat);
            TextViewBindingAdapter.setText(this.currency, dailyProtein);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, goalCalories);
            TextViewBindingAdapter.setText(this.footerText, goalCarbs);
            TextViewBindingAdapter.setText(this.accountCurrency, goalFat);
            TextViewBindingAdapter.setText(this.numOfFriendReferred, goalProtein);
        }
        // Secondary and primary progress come from separate sources and groups, so a change in one
        // leaves the other layer of each bar untouched.
        if ((dirtyFlags & 0x182L) != 0) {
            this.loadingIndicator.setSecondaryProgress(carbSecondary);
            this.textLength.setSecondaryProgress(fatSecondary);
            this.textCount.setSecondaryProgress(proteinSecondary);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.loadingIndicator.setProgress(carbPrimary);
            this.textLength.setProgress(fatPrimary);
            this.textCount.setProgress(proteinPrimary);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.helperText, titleValue);
        }
        // Marker visibility uses 0x185 like its computation, so a goal-only or daily-only change
        // still refreshes all four markers.
        if ((dirtyFlags & 0x185L) != 0) {
            this.iconView.setVisibility(calorieVisibility);
            this.logoView.setVisibility(carbVisibility);
            this.avatarView.setVisibility(fatVisibility);
            this.badgeView.setVisibility(proteinVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.customerSubscriptionName, totalCalories);
            TextViewBindingAdapter.setText(this.optionTwoText, totalCarbs);
            TextViewBindingAdapter.setText(this.optionFiveText, totalFat);
            TextViewBindingAdapter.setText(this.optionEightText, totalProtein);
        }
    }
    /**
     * True while any bit is set, including the full-rebind bit set in the constructor before the
     * first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Replaces the flags instead of OR-ing into them; 0x100 is in every group mask, so all earlier
     * bits are covered anyway, and requestRebind schedules the pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeDailySummary((LiveData<MacroTargets>) variable, fieldId);
        case 1 :
            return onChangeMacroProgress((LiveData<PositionState>) variable, fieldId);
        case 2 :
            return onChangeUserGoal((LiveData<Goal>) variable, fieldId);
        case 3 :
            return onChangeFatGoal((LiveData<PositionState>) variable, fieldId);
        case 4 :
            return onChangeProteinSummary((LiveData<MacroTargets>) variable, fieldId);
        case 5 :
            return onChangeTitle((LiveData<String>) variable, fieldId);
        case 6 :
            return onChangeCarbGoal((LiveData<MacroTargets>) variable, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change reported for LiveData, marks the slot dirty. Each
     * handler below follows this pattern, setting bit 1 << slot: slot 0 gives 0x1 and slot 6 gives
     * 0x40.
     */
    private boolean onChangeDailySummary(LiveData<MacroTargets> dailySummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMacroProgress(LiveData<PositionState> macroProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProteinSummary(LiveData<MacroTargets> proteinSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserGoal(LiveData<Goal> userGoal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFatGoal(LiveData<PositionState> fatGoal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarbGoal(LiveData<MacroTargets> carbGoal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Stores the presenter and sets 0x80 under the lock, notifies listeners of property id 1, then
     * requests a pass that re-reads every source and getter from the new presenter.
     */
    @Override
    public void setPresenter(ConfirmMealViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Accepts only BR.presenter; any other id returns false and changes nothing, and a value of
     * the wrong type for that id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.velvinia.simplemacro.BR.presenter == variableId) {
            setPresenter((ConfirmMealViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
