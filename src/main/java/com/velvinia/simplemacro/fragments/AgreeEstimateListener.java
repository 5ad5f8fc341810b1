/*
 * Handles the "Agree" button of the calorie-estimate dialog in FragmentQuickAdd. It keeps the form
 * values read when the add button was pressed, derives calories from the macros and starts the
 * confirm screen with request code 842, so the fragment's onActivityResult stores the entry just
 * as it does for a typed calorie value.
 */
package com.velvinia.simplemacro.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvinia.simplemacro.model.FoodDetails;
import com.velvinia.simplemacro.util.MealIntents;

class AgreeEstimateListener implements DialogInterface.OnClickListener {

    final FragmentQuickAdd fragment;
    final double fat, carb, protein, quantity;
    final String date, name, measurement;

    AgreeEstimateListener(FragmentQuickAdd quickAdd, double fat, double carb, double protein,
                          String name, String date, double quantity, String measurement) {
        fragment = quickAdd;
        this.fat = fat;
        this.carb = carb;
        this.protein = protein;
        this.name = name;
        this.date = date;
        this.quantity = quantity;
        this.measurement = measurement;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Uses 9 kcal per gram of fat and 4 per gram of carb and protein, rounded; e.g. fat 10,
        // carb 20, protein 30 gives 90 + 80 + 120 = 290.
        int intCals = (int) Math.round(fat * 9 + carb * 4 + protein * 4);

        FoodDetails foodDetails = new FoodDetails(name, date, quantity, measurement, intCals, fat, carb, protein);

        Intent confirmIntent = MealIntents.toConfirmMealIntent(fragment.getContext(), foodDetails);

        fragment.startActivityForResult(confirmIntent, 842);

    }
}
