/*
 * Holds one food's quantity, name, weight, brand, servings and protein, calories and carbs values.
 * Every field is private and assigned only in the constructor, and there are getters but no
 * setters, so an instance stays fixed once built.
 */
package com.velvinia.simplemacro.model;

public class FoodItem {;
    private double quantity;
    private String name;
    private double weight;
    private String brand;
    private int servings;
    private double protein;
    private double calories;
    private double carbs;

    /**
     * Argument order differs from FoodDetails: quantity comes first and brand fourth. The trailing
     * protein, calories and carbs are all doubles, so a swap among them still compiles.
     */
    public FoodItem(double quantity, String name, double weight, String brand, int servings, double protein, double calories, double carbs) {
        this.quantity = quantity;
        this.name = name;
        this.weight = weight;
        this.brand = brand;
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

    public double getProtein() {
        return protein;
    }

    public double getCarbs() {
        return carbs;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getName() {
        return name;
    }

    public double getWeight() {
        return weight;
    }

    public String getBrand() {
        return brand;
    }
}
