/*
 * Tab that inflates the lists layout through data binding and passes itself to the binding, so
 * that layout expressions can call back into the fragment.
 */
package com.velvinia.simplemacro.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.binding.BaseBinding;

public class ListsFragment extends Fragment {
    public ListsFragment()
    {
    }
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        super.onCreateView(layoutinflater, viewgroup, bundle);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = (BaseBinding)androidx.databinding.DataBindingUtil.inflate(layoutinflater, R.layout.fragment_lists, viewgroup, false);
        binding.setFragment(this);
        return binding.getRoot();
    }
    private BaseBinding binding;
}
