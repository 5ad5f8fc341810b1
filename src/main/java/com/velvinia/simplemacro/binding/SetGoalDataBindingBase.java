/*
 * Holds the view references of the goal-setting layout. The subclass resolves and casts each view
 * and hands it to the constructor, which stores it in a public final field. The binding component,
 * root and local field count go on to ViewDataBinding.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract, so a subclass such as SetGoalDataBindingImpl supplies the resolved views and the
 * binding logic.
 */
public abstract class SetGoalDataBindingBase extends ViewDataBinding {
    public final ScrollView scrollView;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fab;
    public final EditText calorieEditText;
    public final TextView calorieLabel;
    public final EditText carbEditText;
    public final TextView carbUnit;
    public final EditText fatEditText;
    public final TextView fatUnit;
    public final EditText proteinEditText;
    public final TextView proteinUnit;
    public final TextView titleLabel;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * Fields are assigned once here and never change; the argument order must match the subclass
     * call, since several parameters share the EditText and TextView types and a swap would still
     * compile.
     */
    protected SetGoalDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView scrollView
        , CoordinatorLayout coordinatorLayout
        , FloatingActionButton fab
        , EditText calorieEditText
        , TextView calorieLabel
        , EditText carbEditText
        , TextView carbUnit
        , EditText fatEditText
        , TextView fatUnit
        , EditText proteinEditText
        , TextView proteinUnit
        , TextView titleLabel
        , Toolbar toolbar
        , TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.calorieEditText = calorieEditText;
        this.calorieLabel = calorieLabel;
        this.carbEditText = carbEditText;
        this.carbUnit = carbUnit;
        this.fatEditText = fatEditText;
        this.fatUnit = fatUnit;
        this.proteinEditText = proteinEditText;
        this.proteinUnit = proteinUnit;
        this.titleLabel = titleLabel;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
