/*
 * Scales a food's servings, protein, calories and carbs by one factor, then returns them as a
 * NutrientSummary. The factor is derived from two unit keys looked up in a fixed unit-to-weight
 * table.
 */
package com.velvinia.simplemacro.util;

import com.velvinia.simplemacro.model.FoodItem;
import com.velvinia.simplemacro.model.NutrientSummary;

import java.util.HashMap;

public class NutritionScaler {
    /**
     * Holds the weight per unit. Mass and volume share one scale, treating 1 ml as 1 g, and
     * "serving(s)" maps to 1.0.
     */
    private static final HashMap<String, Double> unitToGrams = new HashMap<>();

    static {
        unitToGrams.put("g", 1.0);
        unitToGrams.put("oz", 28.0);
        unitToGrams.put("ml", 1.0);
        unitToGrams.put("fl oz", 29.57);
        unitToGrams.put("cup(240ml)", 240.0);
        unitToGrams.put("tbsp(15ml)", 15.0);
        unitToGrams.put("tsp(5ml)", 5.0);
        unitToGrams.put("serving(s)", 1.0);
    }

    public static NutrientSummary scaleNutrition(FoodItem foodDetails) {
        return computeScaledNutrition(foodDetails);
    }

    private static NutrientSummary computeScaledNutrition(FoodItem foodDetails) {
        double scaleFactor = computeScaleFactor(foodDetails);
        // The int cast truncates, so 2.9 servings becomes 2.
        int servings = (int) (foodDetails.getServings() * scaleFactor);
        double protein = foodDetails.getProtein() * scaleFactor;
        double calories = foodDetails.getCalories() * scaleFactor;
        double carbs = foodDetails.getCarbs() * scaleFactor;

        return new NutrientSummary(servings, protein, calories, carbs);
    }

    private static double computeScaleFactor(FoodItem foodDetails) {
        // getBrand() and getName() are used as unit keys, and each must be present in the table
        // before its value is unboxed.
        double brandWeight = unitToGrams.get(foodDetails.getBrand());
        if (foodDetails.getBrand().equals("serving(s)")) {
            // For "serving(s)" the weight itself is the factor, so a weight of 2 doubles every
            // nutrient.
            return foodDetails.getWeight();
        }
        double unitWeight = unitToGrams.get(foodDetails.getName());
        // Example: weight 2, brand "oz" (28), quantity 1 and name "g" (1) give 2*28 / (1*1) = 56.
        return (foodDetails.getWeight() * brandWeight) / (foodDetails.getQuantity() * unitWeight);
    }
}
