/*
 * Mutable bean for protein, fat, carbs, fiber, sugar and sodium, each with a getter and setter. It
 * has no constructor that assigns values, so every getter returns 0.0 until its setter is called,
 * and setting one nutrient leaves the others unchanged.
 */
package com.velvinia.simplemacro.model;

public class NutrientTotals {
    //data for all the macro totals
    private double protein;
    private double fat;
    private double carbs;
    private double fiber;
    private double sugar;
    private double sodium;

    public double getFat() {
        return fat;
    }
    public double getSugar() {
        return sugar;
    }
    public double getProtein() {
        return protein;
    }
    public double getFiber() {
        return fiber;
    }
    public double getCarbs() {
        return carbs;
    }
    public double getSodium() {
        return sodium;
    }
    public void setFat(double fat) {
        this.fat = fat;
    }
    public void setSugar(double sugar) {
        this.sugar = sugar;
    }
    public void setProtein(double protein) {
        this.protein = protein;
    }
    public void setFiber(double fiber) {
        this.fiber = fiber;
    }
    public void setCarbs(double carbs) {
        this.carbs = carbs;
    }
    public void setSodium(double sodium) {
        this.sodium = sodium;
    }
}
