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
}
