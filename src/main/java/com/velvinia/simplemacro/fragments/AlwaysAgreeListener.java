/*
 * Handles the "Always Agree" button of the calorie-estimate dialog. It does what the "Agree"
 * button does, building FoodDetails from estimated calories and starting the confirm screen with
 * code 842, but first stores a preference. With that preference set, the add button in
 * FragmentQuickAdd skips the dialog and estimates at once on later entries with a blank calorie
 * field.
 */
package com.velvinia.simplemacro.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velvinia.simplemacro.model.FoodDetails;
import com.velvinia.simplemacro.util.MealIntents;

class AlwaysAgreeListener implements DialogInterface.OnClickListener {

    final FragmentQuickAdd fragment;
    final double fat, carb, protein, quantity;
    final String date, name, measurement;

    AlwaysAgreeListener(FragmentQuickAdd quickAdd, double fat, double carb, double protein,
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

        // Same key that FragmentQuickAdd reads, with a default of false there. apply() writes to
        // disk in the background, but the in-memory value changes at once, so the next add click
        // already sees true.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).edit();
        editor.putBoolean("AlwaysEstimateCalories", true);
        editor.apply();

        // Fat at 9 and carb and protein at 4 kcal per gram, rounded; e.g. 5.5, 10 and 12 give 49.5
        // + 40 + 48 = 137.5, rounded to 138.
        int intCals = (int) Math.round(fat * 9 + carb * 4 + protein * 4);

        FoodDetails foodDetails = new FoodDetails(name, date, quantity, measurement, intCals, fat, carb, protein);

        Intent confirmIntent = MealIntents.toConfirmMealIntent(fragment.getContext(), foodDetails);

        fragment.startActivityForResult(confirmIntent, 842);

    }
}
