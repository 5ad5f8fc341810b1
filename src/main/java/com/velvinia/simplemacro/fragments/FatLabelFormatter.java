package com.velvinia.simplemacro.fragments;

import c.b.a.a.c.a_2;
import c.b.a.a.e.c_2;

class FatLabelFormatter implements c_2
{
    final FatChartObserver observer;

    FatLabelFormatter(FatChartObserver observer)
    {
        this.observer = observer;
    }

    //formats an axis label as whole grams
    @Override
    public String a(float value, a_2 axis)
    {
        // The cast truncates toward zero, so 42.9 becomes "42g".
        return String.valueOf((int) value).concat("g");
    }
}
