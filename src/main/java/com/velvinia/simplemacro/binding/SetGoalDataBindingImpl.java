/*
 * Binds the goal-setting layout, which has no observed data. The constructor resolves 14 views,
 * hands them to SetGoalDataBindingBase and schedules one pass, and executeBindings only clears the
 * dirty flags. No LiveData is registered, so onFieldChange never asks for a rebind.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvinia.simplemacro.R;

public class SetGoalDataBindingImpl extends SetGoalDataBindingBase  {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 1-13 of the 14-slot bindings array; slot 0 holds the root
     * CoordinatorLayout.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.toolbar_title, 2);
        viewIds.put(R.id.anchor, 3);
        viewIds.put(R.id.setgoal_calorie_textview, 4);
        viewIds.put(R.id.setgoal_calorie_edittext, 5);
        viewIds.put(R.id.textView7, 6);
        viewIds.put(R.id.setgoal_fat_g, 7);
        viewIds.put(R.id.setgoal_fat_edittext, 8);
        viewIds.put(R.id.setgoal_carb_g, 9);
        viewIds.put(R.id.setgoal_carb_edittext, 10);
        viewIds.put(R.id.setgoal_protein_g, 11);
        viewIds.put(R.id.setgoal_protein_edittext, 12);
        viewIds.put(R.id.fab, 13);
    }
    private long dirtyFlags = -1;

    public SetGoalDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    /**
     * Passes 0 as the local field count since nothing is observed; each cast must match the view
     * type in its slot.
     */
    private SetGoalDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ScrollView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (FloatingActionButton) bindings[13]
            , (EditText) bindings[5]
            , (TextView) bindings[4]
            , (EditText) bindings[10]
            , (TextView) bindings[9]
            , (EditText) bindings[8]
            , (TextView) bindings[7]
            , (EditText) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
        );
        // The root is the only view whose tag is cleared here before setRootTag marks it as
        // belonging to this binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Snapshots and zeroes the flags under the lock; with no bound values the snapshot goes unused
     * and no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * True from construction until the first pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Sets a single bit; any nonzero value means a pass is pending, and that is all this binding
     * tracks.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Always false: with zero local fields no observer ever reports here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
