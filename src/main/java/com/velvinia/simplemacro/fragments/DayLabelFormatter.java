/*
 * Labels x-axis indexes as month-day dates counted from the fragment's startDate.
 */
package com.velvinia.simplemacro.fragments;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.velvinia.simplemacro.util.DateUtils;

class DayLabelFormatter implements IAxisValueFormatter
{
    final StatsFragment fragment;

    DayLabelFormatter(StatsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis)
    {
        // startDate is read on each call, so shifting it relabels the axis; x 2.9 truncates to day
        // 2.
        return DateUtils.formatMonthDay(fragment.startDate.plusDays((int) value));
    }
}
