/*
 * Fixed record of a servings count with fat, carbs and protein values, assigned only by the
 * constructor in that order and exposed through getters.
 */
package com.velvinia.simplemacro.model;

public class NutrientSummary {
    private int servings;
    private double fat;
    private double carbs;
    private double protein;

    public NutrientSummary(int servings, double fat, double carbs, double protein) {
        this.servings = servings;
        this.fat = fat;
        this.carbs = carbs;
        this.protein = protein;
    }

    public int getServings() {
        return servings;
    }

    public double getCarbs() {
        return carbs;
    }

    public double getFat() {
        return fat;
    }

    public double getProtein() {
        return protein;
    }
}
