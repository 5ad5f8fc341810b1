/*
 * Axis formatter that FatChartObserver installs on the fat chart's left axis, giving gram labels.
 */
package com.velvinia.simplemacro.fragments;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class FatLabelFormatter implements IAxisValueFormatter
{
    final FatChartObserver observer;

    FatLabelFormatter(FatChartObserver observer)
    {
        this.observer = observer;
    }

    //formats an axis label as whole grams
    @Override
    public String getFormattedValue(float value, AxisBase axis)
    {
        // The int cast truncates toward zero: 45.9 gives "45g", -0.5 gives "0g".
        return String.valueOf((int) value).concat("g");
    }
}
