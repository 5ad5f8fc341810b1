package com.velvinia.simplemacro.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.h;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.binding.BaseBinding;

public class ListsFragment extends h {
    public ListsFragment()
    {
    }
    public View a(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        super.a(layoutinflater, viewgroup, bundle);
        binding = (BaseBinding)androidx.databinding.f_2.a(layoutinflater, R.layout.fragment_lists, viewgroup, false);
        // The layout receives the fragment so bindings in it can call back here.
        binding.setFragment(this);
        return binding.f();
    }
    private BaseBinding binding;
}
