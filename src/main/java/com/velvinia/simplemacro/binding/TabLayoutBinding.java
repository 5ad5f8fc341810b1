/*
 * Base for tab-screen bindings that exposes a LinearLayout container, a TabLayout and a ViewPager
 * as public final fields, which a subclass supplies once through the constructor.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabLayoutBinding extends ViewDataBinding {

    public final android.widget.LinearLayout container;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The views are stored as given, with no null checks.
     */
    protected TabLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout container, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
