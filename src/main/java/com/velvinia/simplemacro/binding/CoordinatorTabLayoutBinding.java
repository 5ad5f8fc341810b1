/*
 * Wraps a view tree whose root is a CoordinatorLayout. The public constructor asks mapBindings for
 * four slots: the root at index 0 and the views with ids focus_dummy, tab_layout and view_pager at
 * indexes 1 to 3. The private constructor then hands those last three to TabLayoutBinding as
 * container, tabLayout and viewPager.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvinia.simplemacro.R;

/**
 * Binds a CoordinatorLayout root holding a tab strip and pager. There are no variables or observed
 * fields, so executeBindings() only clears the flags.
 */
public class CoordinatorTabLayoutBinding extends TabLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focus_dummy, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public CoordinatorTabLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private CoordinatorTabLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false, since nothing is
        // observed.
        super(bindingComponent, root, 0
              , (android.widget.LinearLayout) bindings[1], (com.google.android.material.tabs.TabLayout) bindings[2], (androidx.viewpager.widget.ViewPager) bindings[3]);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's own tag before setRootTag links the root view to this binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
