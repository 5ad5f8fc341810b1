package com.velvinia.simplemacro.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import f.b.a.b_2;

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
        // The view model date is set only when this check on b_2.u() returns 0.
        if (b_2.u().n() == 0)
        {
            fragment.viewModel.setDate(b_2.u());
        }
    }
}
