package com.velvinia.simplemacro.fragments;

import c.b.a.a.c.a_2;
import c.b.a.a.e.c_2;

import com.velvinia.simplemacro.util.DateUtils;

class DayLabelFormatter implements c_2
{
    final StatsFragment fragment;

    DayLabelFormatter(StatsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public String a(float value, a_2 axis)
    {
        // The axis value is truncated to an int before use, so 2.8 is passed as 2.
        return DateUtils.formatMonthDay(fragment.startDate.b((int) value));
    }
}
