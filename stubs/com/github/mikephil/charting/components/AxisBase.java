// Stand-in for MPAndroidChart's AxisBase: an axis's label formatter, limit lines and the few
// look settings the app sets.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /** Used while no formatter is set: whole numbers without decimals. */
    private static final IAxisValueFormatter DEFAULT_FORMATTER = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Values that are not whole print with all of String.valueOf's digits, unlike the
            // library's default formatter, which rounds to the number of decimals it works out for
            // the axis.
            return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
        }
    };

    private IAxisValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean drawLimitLinesBehindData = false;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean granularityEnabled = false;
    private float granularity = 1f;
    private int gridColor = Color.GRAY;
    private int axisLineColor = Color.GRAY;
    private boolean customAxisMinimum = false;
    private float axisMinimum = 0f;

    /** A null formatter puts the default one back. */
    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : DEFAULT_FORMATTER;
    }

    public void addLimitLine(LimitLine line) { limitLines.add(line); }

    public void removeAllLimitLines() { limitLines.clear(); }

    public List<LimitLine> getLimitLines() { return limitLines; }

    public void setDrawLimitLinesBehindData(boolean enabled) { drawLimitLinesBehindData = enabled; }

    public boolean isDrawLimitLinesBehindDataEnabled() { return drawLimitLinesBehindData; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }

    public boolean isGranularityEnabled() { return granularityEnabled; }

    /** Setting a granularity also turns it on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public float getGranularity() { return granularity; }

    public void setGridColor(int color) { gridColor = color; }

    public int getGridColor() { return gridColor; }

    public void setAxisLineColor(int color) { axisLineColor = color; }

    public int getAxisLineColor() { return axisLineColor; }

    public void setAxisMinimum(float min) {
        // Only the flag and the value are kept, whereas the library's setter also recomputes the
        // axis range from the current maximum.
        customAxisMinimum = true;
        axisMinimum = min;
    }

    public boolean isAxisMinCustom() { return customAxisMinimum; }

    public float getAxisMinimum() { return axisMinimum; }
}
