/*
 * Holds typed references to the choose-days screen's views: the toolbar, the radio group and its
 * buttons, the start and end date rows and the confirm button. A subclass passes each view in by
 * position. The constructor forwards the component, root and local field count to ViewDataBinding,
 * then stores each view in a public final field that screen code reads.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ChooseDaysBindingBase extends ViewDataBinding {

    /**
     * Parameters are positional and many share a type, so swapping two TextView arguments still
     * compiles but wires the wrong view. This order must match every subclass call.
     */
    protected ChooseDaysBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView chooseDays30daysEnd
        , TextView chooseDays30daysStart
        , TextView chooseDays7daysEnd
        , TextView chooseDays7daysStart
        , LinearLayout chooseDaysEndDateButton
        , TextView chooseDaysEndLabel
        , TextView chooseDaysEndValue
        , RadioGroup chooseDaysRadioGroup
        , LinearLayout chooseDaysStartDateButton
        , TextView chooseDaysStartLabel
        , TextView chooseDaysStartValue
        , FloatingActionButton confirmStatSettingsButton
        , AppCompatRadioButton radioButton30Days
        , AppCompatRadioButton radioButton7Days
        , AppCompatRadioButton radioButtonCustom
        , LinearLayout radioButtonLabelsLayout
        , LinearLayout screenLayout
        , Toolbar toolbar
        , TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters spelled with lowercase "days" land in fields spelled with "Days", such as
        // chooseDays30DaysEnd, and callers must use the field spelling.
        this.chooseDays30DaysEnd = chooseDays30daysEnd;
        this.chooseDays30DaysStart = chooseDays30daysStart;
        this.chooseDays7DaysEnd = chooseDays7daysEnd;
        this.chooseDays7DaysStart = chooseDays7daysStart;
        this.chooseDaysEndDateButton = chooseDaysEndDateButton;
        this.chooseDaysEndLabel = chooseDaysEndLabel;
        this.chooseDaysEndValue = chooseDaysEndValue;
        this.chooseDaysRadioGroup = chooseDaysRadioGroup;
        this.chooseDaysStartDateButton = chooseDaysStartDateButton;
        this.chooseDaysStartLabel = chooseDaysStartLabel;
        this.chooseDaysStartValue = chooseDaysStartValue;
        this.confirmStatSettingsButton = confirmStatSettingsButton;
        this.radioButton30Days = radioButton30Days;
        this.radioButton7Days = radioButton7Days;
        this.radioButtonCustom = radioButtonCustom;
        this.radioButtonLabelsLayout = radioButtonLabelsLayout;
        // screenLayout receives the view registered under R.id.screen, not the root, which
        // ChooseDaysBinding keeps itself.
        this.screenLayout = screenLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
   }
    /**
     * Each field is final and assigned once in the constructor, so it keeps the view found at
     * inflation for the binding's lifetime.
     */
    public final TextView chooseDays30DaysEnd;
    public final TextView chooseDays30DaysStart;
    public final TextView chooseDays7DaysEnd;
    public final TextView chooseDays7DaysStart;
    public final LinearLayout chooseDaysEndDateButton;
    public final TextView chooseDaysEndLabel;
    public final TextView chooseDaysEndValue;
    public final RadioGroup chooseDaysRadioGroup;
    public final LinearLayout chooseDaysStartDateButton;
    public final TextView chooseDaysStartLabel;
    public final TextView chooseDaysStartValue;
    public final FloatingActionButton confirmStatSettingsButton;
    public final AppCompatRadioButton radioButton30Days;
    public final AppCompatRadioButton radioButton7Days;
    public final AppCompatRadioButton radioButtonCustom;
    public final LinearLayout radioButtonLabelsLayout;
    public final LinearLayout screenLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
}
