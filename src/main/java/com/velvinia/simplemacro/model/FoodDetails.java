/*
 * Holds one food's brand, name, amount with unit, servings and protein, calories and carbs values.
 * All fields are private and set only by the constructor, with getters and no setters, so an
 * instance does not change after it is built.
 */
package com.velvinia.simplemacro.model;

public class FoodDetails {
    private String brand;
    private String name;
    private double amount;
    private String unit;
    private int servings;
    private double protein;
    private double calories;
    private double carbs;

    /**
     * The arguments run brand, name, amount, unit, servings, protein, calories, carbs; protein,
     * calories and carbs are adjacent doubles, so passing them out of order still compiles.
     */
    public FoodDetails(String brand, String name, double amount, String unit, int servings, double protein, double calories, double carbs) {
        this.brand = brand;
        this.name = name;
        this.amount = amount;
        this.unit = unit;
        this.servings = servings;
        this.protein = protein;
        this.calories = calories;
        this.carbs = carbs;
    }

    public int getServings() {
        return servings;
    }

    public double getCalories() {
        return calories;
    }

    public double getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public double getCarbs() {
        return carbs;
    }

    public double getProtein() {
        return protein;
    }

    public String getUnit() {
        return unit;
    }

    public String getBrand() {
        return brand;
    }
}
