/*
 * setViewModel stores a DiaryViewModel and marks bit 0x20, which lies in every group mask. The
 * next executeBindings() then pulls five LiveData sources from the model and registers each one in
 * observer slots 0 to 4. From them it writes the goal and consumed text, the exceeded icons, three
 * progress bars and two rows of percentage labels. A later change in any observed LiveData reaches
 * onFieldChange, which sets that source's bit and, by returning true, lets the base class schedule
 * another pass. The fragment variable is stored but never read here.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.model.MacroTargets;
import com.velvinia.simplemacro.model.NutrientTotals;
import com.velvinia.simplemacro.model.PositionState;
import com.velvinia.simplemacro.viewmodel.DiaryViewModel;
import com.velvinia.simplemacrocharts.PieChart;

/**
 * Binds the DiaryViewModel's live data to the home screen's goal and consumed text, progress bars
 * and exceeded icons. mDirtyFlags records which sources changed, so executeBindings() only rewrites the views
 * that depend on them.
 */
public class HomeFragmentBinding2 extends AbstractFragmentHomeBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // Dirty bits: 0x1 user goals, 0x2 progress, 0x4 day totals, 0x8 goal percentages,
    // 0x10 consumed percentages, 0x20 view model, 0x40 full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with ids but no bound expressions are placed in slots 22 to 49 of the bindings
        // array; slots below 22 hold the root scroll view and the views that executeBindings
        // writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prompt, 22);
        sViewsWithIds.put(R.id.prompt_text, 23);
        sViewsWithIds.put(R.id.close_prompt, 24);
        sViewsWithIds.put(R.id.fragment_home_cardview, 25);
        sViewsWithIds.put(R.id.fragmenthome_calorieview, 26);
        sViewsWithIds.put(R.id.calorie_count_label, 27);
        sViewsWithIds.put(R.id.calorie_slash, 28);
        sViewsWithIds.put(R.id.fragmenthome_fatview, 29);
        sViewsWithIds.put(R.id.home_fat_label, 30);
        sViewsWithIds.put(R.id.home_fat_g, 31);
        sViewsWithIds.put(R.id.home_fat_slash, 32);
        sViewsWithIds.put(R.id.fragmenthome_carbview, 33);
        sViewsWithIds.put(R.id.home_carb_label, 34);
        sViewsWithIds.put(R.id.home_carb_g, 35);
        sViewsWithIds.put(R.id.home_carb_slash, 36);
        sViewsWithIds.put(R.id.fragmenthome_proteinview, 37);
        sViewsWithIds.put(R.id.home_protein_label, 38);
        sViewsWithIds.put(R.id.home_protein_g, 39);
        sViewsWithIds.put(R.id.home_protein_slash, 40);
        sViewsWithIds.put(R.id.fragment_home_nutrient_divider, 41);
        sViewsWithIds.put(R.id.details_button, 42);
        sViewsWithIds.put(R.id.piechart_card, 43);
        sViewsWithIds.put(R.id.today_textlabel, 44);
        sViewsWithIds.put(R.id.piechart_today, 45);
        sViewsWithIds.put(R.id.goal_textlabel, 46);
        sViewsWithIds.put(R.id.piechart_goal, 47);
        sViewsWithIds.put(R.id.entry_list, 48);
        sViewsWithIds.put(R.id.empty_state_text, 49);
    }

    public HomeFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 50 slots, covering indexes 0 through 49 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches the LiveData slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. Each array element is cast to the type the
        // parent constructor expects at that position, so the argument order must follow that
        // parameter list.
        super(bindingComponent, root, 5, (TextView) bindings[2], (TextView) bindings[27], (TextView) bindings[3], (TextView) bindings[28],
                (ProgressBar) bindings[11], (ImageButton) bindings[24], (Button) bindings[42], (LinearLayout) bindings[49],
                (LinearLayout) bindings[48], (ImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[4], (ImageView) bindings[12],
                (ProgressBar) bindings[7], (ScrollView) bindings[0], (CardView) bindings[25], (View) bindings[41], (LinearLayout) bindings[26],
                (RelativeLayout) bindings[33], (RelativeLayout) bindings[29], (RelativeLayout) bindings[37], (TextView) bindings[46],
                (TextView) bindings[10], (TextView) bindings[35], (TextView) bindings[34], (TextView) bindings[9], (TextView) bindings[36],
                (TextView) bindings[6], (TextView) bindings[31], (TextView) bindings[30], (TextView) bindings[5], (TextView) bindings[32],
                (TextView) bindings[14], (TextView) bindings[39], (TextView) bindings[38], (TextView) bindings[13], (TextView) bindings[40],
                (CardView) bindings[43], (PieChart) bindings[47], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[21],
                (PieChart) bindings[45], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[18], (CardView) bindings[22],
                (TextView) bindings[23], (ProgressBar) bindings[15], (TextView) bindings[44]);
        // Resets the layout tags to null on the 21 views executeBindings writes and on the root
        // scroll view.
        this.calorieConsumedText.setTag(null);
        this.calorieGoalText.setTag(null);
        this.carbProgress.setTag(null);
        this.calorieOverIcon.setTag(null);
        this.carbOverIcon.setTag(null);
        this.fatOverIcon.setTag(null);
        this.proteinOverIcon.setTag(null);
        this.fatProgress.setTag(null);
        this.contentScroll.setTag(null);
        this.carbConsumedText.setTag(null);
        this.carbGoalText.setTag(null);
        this.fatConsumedText.setTag(null);
        this.fatGoalText.setTag(null);
        this.proteinConsumedText.setTag(null);
        this.proteinGoalText.setTag(null);
        this.goalCarbPercent.setTag(null);
        this.goalFatPercent.setTag(null);
        this.goalProteinPercent.setTag(null);
        this.todayCarbPercent.setTag(null);
        this.todayFatPercent.setTag(null);
        this.todayProteinPercent.setTag(null);
        this.proteinProgress.setTag(null);
        // invalidateAll() sets the full-rebind bit 0x40, which lies inside every group mask in executeBindings(). The first
        // pass therefore fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DiaryViewModel ViewModel) {
        // Bit 0x20 lies in every group mask, so a new model refreshes every view group and
        // re-registers all five observers against the new model's LiveData. Passing null clears
        // those registrations, and the views fall back to zeros.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFragment(com.velvinia.simplemacro.fragments.HomeFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.velvinia.simplemacro.BR.viewModel == variableId) {
            setViewModel((DiaryViewModel) variable);
        }
        else if (com.velvinia.simplemacro.BR.fragment == variableId) {
            setFragment((com.velvinia.simplemacro.fragments.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only fieldId 0 marks the bit and returns true, which makes the base class request a rebind.
     * Any other fieldId returns false and leaves the flags alone. The four helpers below follow
     * the same rule, each with its own bit.
     */
    private boolean onChangeUserGoals(LiveData<Goal> UserGoals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<PositionState> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDayTotals(LiveData<MacroTargets> DayTotals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoalPercentages(LiveData<NutrientTotals> GoalPercentages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsumedPercentages(LiveData<NutrientTotals> ConsumedPercentages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observer slots to dirty bits: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeUserGoals((LiveData<Goal>) object, fieldId);
            case 1:
                return onChangeProgress((androidx.lifecycle.MutableLiveData<PositionState>) object, fieldId);
            case 2:
                return onChangeDayTotals((LiveData<MacroTargets>) object, fieldId);
            case 3:
                return onChangeGoalPercentages((LiveData<NutrientTotals>) object, fieldId);
            case 4:
                return onChangeConsumedPercentages((LiveData<NutrientTotals>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits, so hasPendingBindings() turns true again and another pass follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        DiaryViewModel viewModel = mViewModel;
        // Defaults stay unused when their group is not dirty, because each write block below tests
        // the same mask as the block that computes its values.
        String calorieGoalString = null;
        String carbGoalString = null;
        String fatGoalString = null;
        String proteinGoalString = null;
        String caloriesConsumedString = null;
        String carbConsumedString = null;
        String fatConsumedString = null;
        String proteinConsumedString = null;
        int carbProgress = 0;
        int fatProgress = 0;
        int proteinProgress = 0;
        int calorieVisibility = 0;
        int carbVisibility = 0;
        int fatVisibility = 0;
        int proteinVisibility = 0;
        String goalCarbPercent = null;
        String goalFatPercent = null;
        String goalProteinPercent = null;
        String todayCarbPercent = null;
        String todayFatPercent = null;
        String todayProteinPercent = null;

        // 0x7f covers all seven bits, so a pass with nothing set skips every lookup.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x65 is goals, totals, view model and full rebind. Both sources are read together
            // because the exceeded icons compare one against the other.
            if ((dirtyFlags & 0x65L) != 0) {
                LiveData<Goal> userGoals = null;
                LiveData<MacroTargets> dayTotals = null;
                if (viewModel != null) {
                    // Goal values come from getRoundedDayTotals() and consumed values from
                    // getTotals().
                    userGoals = viewModel.getRoundedDayTotals();
                    dayTotals = viewModel.getTotals();
                }
                // Slots 0 and 2 are re-registered on each pass. A null source, as with no view
                // model, drops any earlier observer in that slot.
                updateLiveDataRegistration(0, userGoals);
                updateLiveDataRegistration(2, dayTotals);

                Goal goal = null;
                if (userGoals != null) {
                    goal = userGoals.getValue();
                }
                MacroTargets totals = null;
                if (dayTotals != null) {
                    totals = dayTotals.getValue();
                }

                // With no goal value every goal is 0, so each goal text reads "0" or "0.0".
                int calorieGoal = 0;
                double fatGoal = 0.0;
                double proteinGoal = 0.0;
                double carbGoal = 0.0;
                if (goal != null) {
                    calorieGoal = goal.getCalories();
                    fatGoal = goal.getFat();
                    proteinGoal = goal.getProtein();
                    carbGoal = goal.getCarb();
                }

                double fatConsumed = 0.0;
                int caloriesConsumed = 0;
                double proteinConsumed = 0.0;
                double carbConsumed = 0.0;
                if (totals != null) {
                    fatConsumed = totals.getFat();
                    caloriesConsumed = totals.getCount();
                    proteinConsumed = totals.getProtein();
                    carbConsumed = totals.getCarbs();
                }

                // Example: if only day totals changed (0x4), then 0x4 & 0x61 is 0, so the goal
                // strings stay null and the goal text is left as it was. Meanwhile 0x4 & 0x64 is
                // non-zero, so the consumed text is rewritten.
                if ((dirtyFlags & 0x61L) != 0) {
                    // Calories print as an integer, for example "2000". The macros use
                    // Double.toString, so a goal of 50 prints as "50.0" and 45.5 prints as "45.5".
                    calorieGoalString = Integer.toString(calorieGoal);
                    fatGoalString = Double.toString(fatGoal);
                    proteinGoalString = Double.toString(proteinGoal);
                    carbGoalString = Double.toString(carbGoal);
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    fatConsumedString = Double.toString(fatConsumed);
                    caloriesConsumedString = Integer.toString(caloriesConsumed);
                    proteinConsumedString = Double.toString(proteinConsumed);
                    carbConsumedString = Double.toString(carbConsumed);
                }

                // A warning icon is shown when the consumed amount is above its goal
                boolean fatExceeded = fatConsumed > fatGoal;
                // The comparison is strict. For example, 2000 consumed against a 2000 goal hides
                // the icon, and 2001 shows it. With no goal loaded the goals are 0, so any
                // positive total, such as 10 g of fat, shows its icon.
                boolean caloriesExceeded = caloriesConsumed > calorieGoal;
                boolean proteinExceeded = proteinConsumed > proteinGoal;
                boolean carbExceeded = carbConsumed > carbGoal;
                if ((dirtyFlags & 0x65L) != 0) {
                    dirtyFlags |= fatExceeded ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x65L) != 0) {
                    dirtyFlags |= caloriesExceeded ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x65L) != 0) {
                    dirtyFlags |= proteinExceeded ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x65L) != 0) {
                    dirtyFlags |= carbExceeded ? 0x1000L : 0x800L;
                }
                // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
                fatVisibility = fatExceeded ? View.VISIBLE : View.GONE;
                calorieVisibility = caloriesExceeded ? View.VISIBLE : View.GONE;
                proteinVisibility = proteinExceeded ? View.VISIBLE : View.GONE;
                carbVisibility = carbExceeded ? View.VISIBLE : View.GONE;
            }

            // 0x62 is progress, view model and full rebind; the result is registered in slot 1.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData progressTargets = null;
                if (viewModel != null) {
                    progressTargets = viewModel.getProgressTargets();
                }
                updateLiveDataRegistration(1, progressTargets);
                PositionState progress = null;
                if (progressTargets != null) {
                    progress = (PositionState) progressTargets.getValue();
                }
                // With no progress value all three bars get 0. Otherwise the carb bar takes
                // getPrevious(), the fat bar getSelected() and the protein bar getCount().
                if (progress != null) {
                    carbProgress = progress.getPrevious();
                    fatProgress = progress.getSelected();
                    proteinProgress = progress.getCount();
                }
            }

            // 0x68 is the goal percentages group, read from getDayPercentages() and registered in
            // slot 3.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<NutrientTotals> goalPercentages = null;
                if (viewModel != null) {
                    goalPercentages = viewModel.getDayPercentages();
                }
                updateLiveDataRegistration(3, goalPercentages);
                NutrientTotals goalPercentagesValue = null;
                if (goalPercentages != null) {
                    goalPercentagesValue = goalPercentages.getValue();
                }
                double carbPercent = 0.0;
                double proteinPercent = 0.0;
                double fatPercent = 0.0;
                if (goalPercentagesValue != null) {
                    carbPercent = goalPercentagesValue.getCarbs();
                    proteinPercent = goalPercentagesValue.getProtein();
                    fatPercent = goalPercentagesValue.getFat();
                }
                // A value of 30.0 becomes "30.0%". A missing value leaves the defaults, so the
                // label reads "0.0%".
                goalCarbPercent = carbPercent + "%";
                goalProteinPercent = proteinPercent + "%";
                goalFatPercent = fatPercent + "%";
            }

            // 0x70 is the consumed percentages group, read from getTotalPercentages() and
            // registered in slot 4. It is formatted the same way as the goal percentages.
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<NutrientTotals> consumedPercentages = null;
                if (viewModel != null) {
                    consumedPercentages = viewModel.getTotalPercentages();
                }
                updateLiveDataRegistration(4, consumedPercentages);
                NutrientTotals consumedPercentagesValue = null;
                if (consumedPercentages != null) {
                    consumedPercentagesValue = consumedPercentages.getValue();
                }
                double carbPercent = 0.0;
                double fatPercent = 0.0;
                double proteinPercent = 0.0;
                if (consumedPercentagesValue != null) {
                    carbPercent = consumedPercentagesValue.getCarbs();
                    proteinPercent = consumedPercentagesValue.getProtein();
                    fatPercent = consumedPercentagesValue.getFat();
                }
                todayCarbPercent = carbPercent + "%";
                todayProteinPercent = proteinPercent + "%";
                todayFatPercent = fatPercent + "%";
            }
        }

        // The view writes happen after every value is computed, each under the mask of the group
        // that produced it.
        if ((dirtyFlags & 0x64L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calorieConsumedText, caloriesConsumedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carbConsumedText, carbConsumedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatConsumedText, fatConsumedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proteinConsumedText, proteinConsumedString);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calorieGoalText, calorieGoalString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carbGoalText, carbGoalString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatGoalText, fatGoalString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proteinGoalText, proteinGoalString);
        }
        // Progress bars take the raw integers from the PositionState, with no scaling.
        if ((dirtyFlags & 0x62L) != 0) {
            this.carbProgress.setProgress(carbProgress);
            this.fatProgress.setProgress(fatProgress);
            this.proteinProgress.setProgress(proteinProgress);
        }
        // All four icons are refreshed whenever either goals or totals changed, since each
        // visibility depends on both.
        if ((dirtyFlags & 0x65L) != 0) {
            this.calorieOverIcon.setVisibility(calorieVisibility);
            this.carbOverIcon.setVisibility(carbVisibility);
            this.fatOverIcon.setVisibility(fatVisibility);
            this.proteinOverIcon.setVisibility(proteinVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalCarbPercent, goalCarbPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalFatPercent, goalFatPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalProteinPercent, goalProteinPercent);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayCarbPercent, todayCarbPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayFatPercent, todayFatPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayProteinPercent, todayProteinPercent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x40 instead of OR-ing it in. Pending bits are replaced, but nothing is lost,
     * because 0x40 lies in every group mask.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
