package com.velvinia.simplemacro.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.joda.time.DateTime;

class DataChangeReceiver extends BroadcastReceiver
{
    final HomeFragment fragment;

    DataChangeReceiver(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The view model date is set only when this check on DateTime.now().getMinuteOfDay() returns 0.
        if (DateTime.now().getMinuteOfDay() == 0)
        {
            fragment.viewModel.setDateFilter(DateTime.now());
        }
    }
}
