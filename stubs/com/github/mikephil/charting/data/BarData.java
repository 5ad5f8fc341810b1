// Stand-in for MPAndroidChart's BarData: the bar data sets a BarChart shows, and the bar width.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<DataSet<BarEntry>> dataSets = new ArrayList<>();
    private float barWidth = 0.85f;

    /**
     * MPAndroidChart's BarData can also take its data sets in the constructor; here they come only
     * through addDataSet.
     */
    public BarData() {
    }

    public void setBarWidth(float barWidth) { this.barWidth = barWidth; }

    public float getBarWidth() { return barWidth; }

    public void addDataSet(DataSet<BarEntry> set) { dataSets.add(set); }

    public void clearValues() { dataSets.clear(); }

    public List<DataSet<BarEntry>> getDataSets() { return dataSets; }

    public DataSet<BarEntry> getDataSetByIndex(int index) { return dataSets.get(index); }

    public int getDataSetCount() { return dataSets.size(); }

    public int getEntryCount() {
        int count = 0;
        for (DataSet<BarEntry> set : dataSets) count += set.getEntryCount();
        return count;
    }
}
