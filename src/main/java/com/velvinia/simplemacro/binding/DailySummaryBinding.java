/*
 * Shows the rounded daily macro totals from a GoalViewModel on the summary screen. Setting the
 * view model marks the binding dirty. executeBindings then fetches the view model's rounded-totals
 * LiveData, registers on it at local field 0, and writes calories, carb, fat and protein as text
 * into four views. When that LiveData later emits, onFieldChange routes the change to
 * onDataChanged, which sets a dirty bit so the next pass rewrites the text. Three dirty bits are
 * used: 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for invalidateAll.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.viewmodel.GoalViewModel;

public class DailySummaryBinding extends DailySummaryBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.piechart_today, 6);
        sViewsWithIds.put(R.id.piechart_goal_fat, 7);
        sViewsWithIds.put(R.id.piechart_goal_carb, 8);
        sViewsWithIds.put(R.id.piechart_goal_protein, 9);
        sViewsWithIds.put(R.id.textView7, 10);
        sViewsWithIds.put(R.id.fat_g, 11);
        sViewsWithIds.put(R.id.carb_g, 12);
        sViewsWithIds.put(R.id.protein_g, 13);
        sViewsWithIds.put(R.id.setgoal_button, 14);
    }
    // views
    private final ScrollView scrollView;

    public DailySummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root, the four expression-bound text views and the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @Override
    public void setViewModel(GoalViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                // Bit 0x2 records the view-model change; OR keeps any bits that are already
                // pending.
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // it was not set here.
        if (com.velvinia.simplemacro.BR.viewModel == variableId) {
            setViewModel((GoalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String carbText = null;
        java.lang.String caloriesText = null;
        java.lang.String proteinText = null;
        double viewModelMacroTotalsProteinProt = 0;
        int viewModelMacroTotalsCaloriesCal = 0;
        double viewModelMacroTotalsFatFat = 0;
        LiveData<Goal> viewModelMacroTotals = null;
        com.velvinia.simplemacro.database.user.favorite.Goal viewModelMacroTotals1 = null;
        double viewModelMacroTotalsCarbCarb = 0;
        com.velvinia.simplemacro.viewmodel.GoalViewModel viewModel = this.viewModel;
        java.lang.String fatText = null;

        // Any of the three bits triggers a full recompute, since each one can change which
        // LiveData or which value is shown.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelMacroTotals = viewModel.getRoundedTotals();
                }
                // Called even when the LiveData is null, so that slot 0 always follows the current
                // view model.
                updateLiveDataRegistration(0, viewModelMacroTotals);

                if (viewModelMacroTotals != null) {
                    viewModelMacroTotals1 = viewModelMacroTotals.getValue();
                }


                // With no view model, or no value yet, the numbers stay 0, so the views show "0"
                // for calories and "0.0" for each macro.
                if (viewModelMacroTotals1 != null) {
                    viewModelMacroTotalsCarbCarb = viewModelMacroTotals1.getCarb();
                    viewModelMacroTotalsCaloriesCal = viewModelMacroTotals1.getCalories();
                    viewModelMacroTotalsProteinProt = viewModelMacroTotals1.getProtein();
                    viewModelMacroTotalsFatFat = viewModelMacroTotals1.getFat();
                }


                // Double.toString prints the stored value as it is: a carb total of 45.5 becomes
                // "45.5" and 45 becomes "45.0".
                carbText = java.lang.Double.toString(viewModelMacroTotalsCarbCarb);
                caloriesText = java.lang.Integer.toString(viewModelMacroTotalsCaloriesCal);
                proteinText = java.lang.Double.toString(viewModelMacroTotalsProteinProt);
                fatText = java.lang.Double.toString(viewModelMacroTotalsFatFat);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesView, caloriesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carbValueView, carbText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatValueView, fatText);
            // The protein total is written into proteinLabelView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proteinLabelView, proteinText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but any nonzero value keeps hasPendingBindings true, and
            // bit 0x4 alone passes the 0x7 check in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private DailySummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the rounded-totals LiveData observed in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (com.velvinia.simplemacrocharts.PieChart) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to locate the expression-bound views.
        this.caloriesView.setTag(null);
        this.carbValueView.setTag(null);
        this.fatValueView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.proteinLabelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<com.velvinia.simplemacro.database.user.favorite.Goal>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals that the whole value changed: it sets bit 0x1 and returns true so a rebind
     * follows. Other ids are ignored.
     */
    private boolean onDataChanged(LiveData<com.velvinia.simplemacro.database.user.favorite.Goal> macroTotals, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
