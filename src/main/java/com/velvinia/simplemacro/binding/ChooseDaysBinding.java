/*
 * Binds the choose-days screen's views to typed fields. A static table gives each view id a slot
 * number. The public constructor has mapBindings fill an array of that size from the root, and the
 * private constructor casts each slot into the matching ChooseDaysBindingBase field, keeping slot
 * 0 as the CoordinatorLayout root. A dirtyFlags word tracks pending work: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, each under the instance lock. No
 * variables or observed fields are bound.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvinia.simplemacro.R;

public class ChooseDaysBinding extends ChooseDaysBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 19 with no gaps, because slot 0 is taken by the root view.
        sViewsWithIds.put(R.id.screen, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.chooseDaysRadioGroup, 4);
        sViewsWithIds.put(R.id.radioButton7Days, 5);
        sViewsWithIds.put(R.id.radioButton30Days, 6);
        sViewsWithIds.put(R.id.radioButtonCustom, 7);
        sViewsWithIds.put(R.id.radioButtonLabelsLayout, 8);
        sViewsWithIds.put(R.id.chooseDays7daysStart, 9);
        sViewsWithIds.put(R.id.chooseDays7daysEnd, 10);
        sViewsWithIds.put(R.id.chooseDays30daysStart, 11);
        sViewsWithIds.put(R.id.chooseDays30daysEnd, 12);
        sViewsWithIds.put(R.id.chooseDaysStartDateButton, 13);
        sViewsWithIds.put(R.id.chooseDaysStartLabel, 14);
        sViewsWithIds.put(R.id.chooseDaysStartValue, 15);
        sViewsWithIds.put(R.id.chooseDaysEndDateButton, 16);
        sViewsWithIds.put(R.id.chooseDaysEndLabel, 17);
        sViewsWithIds.put(R.id.chooseDaysEndValue, 18);
        sViewsWithIds.put(R.id.confirmStatSettingsButton, 19);
    }

    // views
    private final CoordinatorLayout rootLayout;

    public ChooseDaysBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the highest slot, 19, plus one for the root at slot 0, so adding a view id means
        // raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ChooseDaysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each index
        // must match its view's slot. For example, the first parameter, chooseDays30daysEnd, takes
        // bindings[12], the slot given to R.id.chooseDays30daysEnd. The leading 0 declares no
        // observed local fields, which agrees with onFieldChange.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (RadioGroup) bindings[4]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (FloatingActionButton) bindings[19]
            , (AppCompatRadioButton) bindings[6]
            , (AppCompatRadioButton) bindings[5]
            , (AppCompatRadioButton) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (Toolbar) bindings[2]
            , (TextView) bindings[3]
            );
        // The cast throws ClassCastException if the layout's top view is not a CoordinatorLayout.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first rebind only after every view field is
        // assigned.
        invalidateAll();
    }
    /**
     * Any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Reports false for every field, since nothing here is observed.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap runs under the same lock invalidateAll uses. A concurrent invalidateAll is therefore
        // either cleared here or left set for the next executeBindings(), and the 64-bit value is never half
        // written.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variableId is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }
}
