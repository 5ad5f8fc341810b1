package com.velvinia.simplemacro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no views or variables of its own. It hands the local field count straight to
 * ViewDataBinding.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected com.velvinia.simplemacro.fragments.ListsFragment mFragment;

    /**
     * Stores the fragment the layout calls back to. Null is accepted.
     */
    public abstract void setFragment(com.velvinia.simplemacro.fragments.ListsFragment Fragment);
}
