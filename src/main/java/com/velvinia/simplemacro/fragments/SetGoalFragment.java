/*
 * Goal-settings screen that binds a GoalViewModel to the fragment_setgoal layout, feeds its totals
 * to a pie chart and lets the user choose grams or percent for the goal. onCreateView builds the
 * view model and binding first, then registers the chart observer and the unit selector, since
 * both read them. The two edit-goal helpers each pair an EditGoalActivity intent with an observer
 * on the view model's totals or rounded totals.
 */
package com.velvinia.simplemacro.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.velvinia.simplemacro.EditGoalActivity;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.binding.DailySummaryBindingBase;
import com.velvinia.simplemacro.viewmodel.GoalViewModel;
import com.velvinia.simplemacrocharts.PieChart;

/**
 * Screen for the goal settings. viewModel and binding are set in onCreateView(...), and every other method
 * depends on them.
 */
public class SetGoalFragment extends androidx.fragment.app.Fragment
{
    private GoalViewModel viewModel;
    DailySummaryBindingBase binding;


    @Override
    public void onResume()
    {
        super.onResume();
    }

    final void observeEditCalories()
    {
        Intent intent = new Intent(getContext(), EditGoalActivity.class);
        LiveData roundedTotals = viewModel.getRoundedTotals();
        // The observer gets the intent and the LiveData itself; observing with this fragment as
        // owner stops delivery once the fragment is destroyed.
        roundedTotals.observe(this, new GramsGoalObserver(this, intent, roundedTotals));
    }


    final void openEditGoalPrompt()
    {
        Intent intent = new Intent(getContext(), EditGoalActivity.class);
        LiveData totals = viewModel.getTotals();
        // Same pattern as observeEditCalories, but on unrounded totals with a PercentGoalObserver.
        totals.observe(this, new PercentGoalObserver(this, intent, totals));
    }

    private void setupGoalUnitSelector()
    {
        binding.setGoalButtonLayout.setOnClickListener(view ->
        {
            androidx.appcompat.app.AlertDialog.Builder criteriaBuilder = new androidx.appcompat.app.AlertDialog.Builder(getContext());

            final DialogInterface.OnClickListener listener = new ResetChoiceListener(this);

            // The tapped index reaches ResetChoiceListener as which: 0 for Grams, 1 for Percent.
            final String[] items = {"Grams", "Percent"};

            criteriaBuilder.setItems(items, listener);
            criteriaBuilder.setTitle("Set goal by");
            criteriaBuilder.create();
            criteriaBuilder.show();
        });
    }


    private void bindPieChart(View rootView)
    {
        PieChart pieChart = (PieChart) rootView.findViewById(R.id.piechart_today);
        LiveData totals = viewModel.getTotals();
        totals.observe(this, new PieChartGoalObserver(this, pieChart));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);


        //init data
        viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(GoalViewModel.class);

        //dataBinding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setgoal, container, false);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.setLifecycleOwner(this);
        View root = binding.getRoot();

        //charts
        bindPieChart(root);

        //buttons
        setupGoalUnitSelector();

        return root;
    }

    @Override
    public void onHiddenChanged(boolean visible)
    {
        super.onHiddenChanged(visible);

        // Android passes true here when the fragment becomes hidden, so the title is set only when
        // it is shown.
        if (!visible)
        {
            ((TextView) getActivity().findViewById(R.id.toolbar_title)).setText("Goals");
        }
    }
}
