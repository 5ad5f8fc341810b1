/*
 * Spinner listener that maps positions 0 to 3 onto CALORIES, FAT, CARB and PROTEIN, stores the
 * choice in the stats fragment's selectedMacro and reloads the chart for it.
 */
package com.velvinia.simplemacro.fragments;

import android.view.View;
import android.widget.AdapterView;

class MacroSpinnerListener implements AdapterView.OnItemSelectedListener
{
    final StatsFragment fragment;

    MacroSpinnerListener(StatsFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Each branch sets selectedMacro before loadChartData, since the call passes that field;
        // any position above 3 leaves the selection and chart as they were.
        if (position == 0)
        {
            //calories
            fragment.selectedMacro = StatsFragment.MacroType.CALORIES;
            fragment.loadChartData(fragment.getView(), fragment.selectedMacro);
        } else if (position == 1)
        {
            //fat
            fragment.selectedMacro = StatsFragment.MacroType.FAT;
            fragment.loadChartData(fragment.getView(), fragment.selectedMacro);
        } else if (position == 2)
        {
            //carbs
            fragment.selectedMacro = StatsFragment.MacroType.CARB;
            fragment.loadChartData(fragment.getView(), fragment.selectedMacro);
        } else if (position == 3)
        {
            //protein
            fragment.selectedMacro = StatsFragment.MacroType.PROTEIN;
            fragment.loadChartData(fragment.getView(), fragment.selectedMacro);
        }
    }

    /**
     * Nothing to do: the previous macro and chart stay in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
