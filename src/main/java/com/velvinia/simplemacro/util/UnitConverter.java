package com.velvinia.simplemacro.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

public class UnitConverter {
    /**
     * The map is public and mutable. Volume units assume water density.
     */
    public static final HashMap<String, Double> unitToGrams = new HashMap<>();

    static {
        unitToGrams.put("grams", 1.0);       // 1 gram for gram
        unitToGrams.put("oz", 28.3495);      // 1 ounce is approximately 28.3495 grams
        unitToGrams.put("ml", 1.0);          // Assuming 1 ml of water is 1 gram
        unitToGrams.put("fl oz", 29.5735);   // 1 fluid ounce is approximately 29.5735 grams (for water)
        unitToGrams.put("cup", 236.588);     // 1 cup is approximately 236.588 grams (for water)
        unitToGrams.put("tbsp", 14.7868);    // 1 tablespoon is approximately 14.7868 grams (for water)
        unitToGrams.put("tsp", 4.92892);     // 1 teaspoon is approximately 4.92892 grams (for water)
    }

    /**
     * Example: 100 kcal per 1 cup, 473.176 g eaten gives (473.176 × 100) / (236.588 × 1) = 200.00.
     * An unknown unit throws NullPointerException on unboxing. A servingSize of 0 yields Infinity
     * or NaN, which BigDecimal.valueOf rejects with NumberFormatException.
     */
    public static double convertAmount(double servingCalories, double gramAmount, double servingSize, String servingSizeUnit) {
        double numberOfServingSize = (gramAmount * servingCalories) / (unitToGrams.get(servingSizeUnit) * servingSize);
        // Rounds half-up to two decimals, so 2.345 becomes 2.35.
        return BigDecimal.valueOf(numberOfServingSize).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }


}
