/*
 * Wraps a layout made of a single LinearLayout. mapBindings is asked for one slot and, with no id
 * map, supplies only the root at index 0. The fragment variable can be set by id through
 * setVariable or directly. It is kept in BaseBinding's mFragment and is never read during a
 * binding pass.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding whose only mapped view is the root LinearLayout. It has no variables and observes
 * nothing, so executeBindings() only clears the flags.
 */
public class SingleLinearLayoutBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll() then replaces it with 0x1, so
     * hasPendingBindings() stays true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Null because no view besides the root has to be found by id.
        sViewsWithIds = null;
    }

    public SingleLinearLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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

    private SingleLinearLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(com.velvinia.simplemacro.fragments.ListsFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the fragment id is handled. Any other id returns false, and a value that is not a
        // ListsFragment fails the cast.
        if (com.velvinia.simplemacro.BR.fragment == variableId) {
            setFragment((com.velvinia.simplemacro.fragments.ListsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
