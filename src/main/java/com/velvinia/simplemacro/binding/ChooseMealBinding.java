/*
 * Binds the meal-choice screen's views to typed fields. The static table gives slots 1 to 8 to the
 * search bar, tab and pager views. mapBindings fills a nine-slot array from the root, and the
 * private constructor casts the slots into ChooseMealBindingBase's fields, keeping slot 0 as the
 * CoordinatorLayout root. invalidateAll sets dirtyFlags, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvinia.simplemacro.R;

public class ChooseMealBinding extends ChooseMealBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choose_meal_activity, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.search_bar_constraintlayout, 3);
        sViewsWithIds.put(R.id.food_search_edittext, 4);
        sViewsWithIds.put(R.id.cancel_search, 5);
        sViewsWithIds.put(R.id.tablayout_wrapper, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    // views
    private final CoordinatorLayout rootLayout;

    public ChooseMealBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the highest slot, 8, plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChooseMealBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the base parameter order. For example, cancelSearch comes first and takes
        // slot 5 from R.id.cancel_search, and chooseMealActivity takes slot 1.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[5]
            , (LinearLayout) bindings[1]
            , (EditText) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (TabLayout) bindings[7]
            , (RelativeLayout) bindings[6]
            , (Toolbar) bindings[2]
            , (ViewPager) bindings[8]
            );
        // A layout whose top view is not a CoordinatorLayout makes this cast throw.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind only after the root and its tag are in
        // place.
        invalidateAll();
    }
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings() write under, so a partly written flag
        // value is never seen.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing makes hasPendingBindings return false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variableId is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
