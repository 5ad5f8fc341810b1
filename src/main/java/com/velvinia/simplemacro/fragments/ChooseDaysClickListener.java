/*
 * Opens ChooseDaysActivity from the stats fragment when clicked.
 */
package com.velvinia.simplemacro.fragments;

import android.content.Intent;
import android.view.View;

import com.velvinia.simplemacro.ChooseDaysActivity;

class ChooseDaysClickListener implements View.OnClickListener
{
    final StatsFragment fragment;

    ChooseDaysClickListener(StatsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        Intent durationIntent = new Intent(fragment.getActivity(), ChooseDaysActivity.class);
        // The reply returns to the fragment's onActivityResult with request code 1003, which its
        // handler must match.
        fragment.startActivityForResult(durationIntent, 1003);
    }
}
