// Stand-in for MPAndroidChart's YAxis: the vertical axis; the zero-line settings are only kept.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    private int zeroLineColor = Color.GRAY;
    private boolean drawZeroLine = false;

    public void setZeroLineColor(int color) { zeroLineColor = color; }

    public int getZeroLineColor() { return zeroLineColor; }

    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }

    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
}
