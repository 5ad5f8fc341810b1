/*
 * Packs meal data into Intents aimed at ConfirmMealActivity and unpacks it on the other side, in
 * two matched pairs. toConfirmMealIntent writes the eight keys readMealData reads, and
 * toConfirmMealEntryIntent writes the fourteen keys readMealEntry reads. The string keys are the
 * only link between writer and reader, so a key renamed on one side silently yields a default
 * value on the other.
 */
package com.velvinia.simplemacro.util;

import android.content.Context;
import android.content.Intent;

import com.velvinia.simplemacro.ConfirmMealActivity;
import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.model.FoodDetails;

public class MealIntents {
    public static Intent toConfirmMealIntent(Context context, FoodDetails food) {
        Intent intent = new Intent(context, ConfirmMealActivity.class);

        // readMealData takes each field from the key used here. The activity therefore reads
        // getBrand() as its title, getName() as its date, and so on down the list.
        intent.putExtra("title", food.getBrand());
        intent.putExtra("date", food.getName());
        intent.putExtra("serving_size", food.getAmount());
        intent.putExtra("serving_unit", food.getUnit());
        intent.putExtra("calories", food.getServings());
        intent.putExtra("fat", food.getProtein());
        intent.putExtra("carb", food.getCalories());
        intent.putExtra("protein", food.getCarbs());
        return intent;


    }

    /**
     * Missing extras fall back to 0, 0.0 or null. getIntExtra and getDoubleExtra also return the
     * default when the key holds a value of another type, so the calorie keys must be written as
     * ints and the rest as doubles for the values to survive.
     */
    public static FoodEntry readMealEntry(Intent intent) {
        String mealName = intent.getStringExtra("title");
        String date = intent.getStringExtra("date");
        double servingSize = intent.getDoubleExtra("serving_size", 0.0);
        String servingUnit = intent.getStringExtra("serving_unit");

        // The servings_had key and the entered and calculated keys are written only by
        // toConfirmMealEntryIntent. An Intent built by toConfirmMealIntent yields zeros and a null
        // unit here.
        double servingsHad = intent.getDoubleExtra("servings_had", 0.0);
        String servingsHadUnit = intent.getStringExtra("servings_had_unit");

        int caloriesAsEntered = intent.getIntExtra("calories_entered", 0);
        double fatAsEntered = intent.getDoubleExtra("fat_entered", 0.0);
        double carbAsEntered = intent.getDoubleExtra("carb_entered", 0.0);
        double proteinAsEntered = intent.getDoubleExtra("protein_entered", 0.0);

        int caloriesCalculated = intent.getIntExtra("calories_calculated", 0);
        double fatCalculated = intent.getDoubleExtra("fat_calculated", 0.0);
        double carbCalculated = intent.getDoubleExtra("carb_calculated", 0.0);
        double proteinCalculated = intent.getDoubleExtra("protein_calculated", 0.0);

        return new FoodEntry(mealName, date, servingSize, servingUnit,
                servingsHad, servingsHadUnit, caloriesAsEntered, fatAsEntered,
                carbAsEntered, proteinAsEntered, caloriesCalculated,
                fatCalculated, carbCalculated, proteinCalculated);
    }

    /**
     * Reads the eight keys written by toConfirmMealIntent. "calories" is read with getIntExtra, so
     * it comes back as 0 unless an int was stored under it.
     */
    public static FoodDetails readMealData(Intent intent) {

        String title = intent.getStringExtra("title");
        String date = intent.getStringExtra("date");
        double servingSize = intent.getDoubleExtra("serving_size", 0.0);
        String servingUnit = intent.getStringExtra("serving_unit");
        int calories = intent.getIntExtra("calories", 0);
        double fat = intent.getDoubleExtra("fat", 0.0);
        double carb = intent.getDoubleExtra("carb", 0.0);
        double protein = intent.getDoubleExtra("protein", 0.0);

        return new FoodDetails(title, date, servingSize, servingUnit, calories, fat, carb, protein);
    }

    /**
     * Writes the fourteen values readMealEntry reads back, under the same key names.
     */
    public static Intent toConfirmMealEntryIntent(Context context, FoodEntry foodEntry) {
        Intent intent = new Intent(context, ConfirmMealActivity.class);

        intent.putExtra("title", foodEntry.getName());
        intent.putExtra("date", foodEntry.getDate());
        intent.putExtra("serving_size", foodEntry.getServingSize());
        intent.putExtra("serving_unit", foodEntry.getServingSizeUnit());
        intent.putExtra("servings_had", foodEntry.getServingsHad());
        intent.putExtra("servings_had_unit", foodEntry.getServingsHadUnit());
        intent.putExtra("calories_entered", foodEntry.getCaloriesAsEntered());
        intent.putExtra("fat_entered", foodEntry.getFatAsEntered());
        intent.putExtra("carb_entered", foodEntry.getCarbAsEntered());
        intent.putExtra("protein_entered", foodEntry.getProteinAsEntered());
        intent.putExtra("calories_calculated", foodEntry.getCaloriesCalculated());
        intent.putExtra("fat_calculated", foodEntry.getFatCalculated());
        intent.putExtra("carb_calculated", foodEntry.getCarbCalculated());
        intent.putExtra("protein_calculated", foodEntry.getProteinCalculated());

        return intent;
    }

}
