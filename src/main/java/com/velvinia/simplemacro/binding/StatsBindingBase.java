/*
 * Keeps the stats screen's views in public final fields, including the root LinearLayout that
 * subclasses read after construction. The views arrive by position and are stored unchanged once
 * ViewDataBinding has the component, root and field count.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class StatsBindingBase extends ViewDataBinding {

    protected StatsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatSpinner chartMacroSpinner
        , LinearLayout rootLayout
        , BarChart macroBarChart
        , ImageButton statLeftButton
        , ImageButton statRightButton
        , LinearLayout statsArrowLayout
        , LinearLayout statsDateButton
        , TextView statsEndDateText
        , TextView statsStartDateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartMacroSpinner = chartMacroSpinner;
        // rootLayout is the field that holds the layout root, and StatsBinding relies on it being
        // set before its own constructor body runs.
        this.rootLayout = rootLayout;
        this.macroBarChart = macroBarChart;
        this.statLeftButton = statLeftButton;
        this.statRightButton = statRightButton;
        this.statsArrowLayout = statsArrowLayout;
        this.statsDateButton = statsDateButton;
        // The end date precedes the start date in the parameter list, and swapping them would
        // still compile because both are TextView.
        this.statsEndDateText = statsEndDateText;
        this.statsStartDateText = statsStartDateText;
   }
    public final AppCompatSpinner chartMacroSpinner;
    public final LinearLayout rootLayout;
    public final BarChart macroBarChart;
    public final ImageButton statLeftButton;
    public final ImageButton statRightButton;
    public final LinearLayout statsArrowLayout;
    public final LinearLayout statsDateButton;
    public final TextView statsEndDateText;
    public final TextView statsStartDateText;
}
