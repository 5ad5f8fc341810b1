/*
 * Shifts the stats fragment's date window later by rangeDays, reloads its labels and chart, and
 * shows its button only while a further shift would still end by now.
 */
package com.velvinia.simplemacro.fragments;

import android.view.View;
import android.widget.ImageButton;

class BackClickListener implements View.OnClickListener
{
    final StatsFragment fragment;
    final ImageButton button;

    BackClickListener(StatsFragment fragment, ImageButton button)
    {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view)
    {
        fragment.startDate = fragment.startDate.plusDays(fragment.rangeDays);
        fragment.endDate = fragment.endDate.plusDays(fragment.rangeDays);

        fragment.setupDateLabels(fragment.getView());
        fragment.loadChartData(fragment.getView(), fragment.selectedMacro);


        //hide button if we're at the end already
        if (fragment.endDate.plusDays(fragment.rangeDays).isAfterNow())
        {
            // Example with rangeDays 7: endDate 10 days ago becomes 3 days ago, plus 7 is after
            // now, so the button hides.
            button.setVisibility(View.INVISIBLE);
        } else
        {
            button.setVisibility(View.VISIBLE);
        }
    }
}
