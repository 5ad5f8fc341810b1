/*
 * Opens the confirm-meal screen for a tapped favorite, prefilled with its serving, its macros and
 * the fragment's date.
 */
package com.velvinia.simplemacro.favorites;

import android.content.Intent;
import android.view.View;

import com.velvinia.simplemacro.model.FoodDetails;
import com.velvinia.simplemacro.util.DateUtils;
import com.velvinia.simplemacro.util.MealIntents;

class ItemClickListener implements View.OnClickListener {
    final ChooseMealFragment.MealAdapter adapter;
    final ChooseMealFragment.MealAdapter.MealViewHolder holder;

    ItemClickListener(ChooseMealFragment.MealAdapter adapter, ChooseMealFragment.MealAdapter.MealViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The fragment's date is parsed with Joda's DateTime.parse, so it must be in a form that
        // parser accepts or the call throws; the result is then formatted by DateUtils.
        FoodDetails foodDetails = new FoodDetails(holder.food.getName(),
                DateUtils.formatDateTime(org.joda.time.DateTime.parse(adapter.fragment.date)), holder.food.getAmount(),
                holder.food.getUnit(), holder.food.getCalories(), holder.food.getFat(),
                holder.food.getCarbs(), holder.food.getProtein());
        Intent intent = MealIntents.toConfirmMealIntent(adapter.fragment.getContext(),
                foodDetails);
        // Started from the fragment so the result comes back to
        // ChooseMealFragment.onActivityResult, which checks for this 843 code.
        adapter.fragment.startActivityForResult(intent, 843);

    }
}
