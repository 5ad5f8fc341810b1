/*
 * Mutable holder for a count and fat, carbs and protein values, with no constructor. Every field
 * reads 0 until its setter is called, and the package-private fields can also be set directly
 * within this package.
 */
package com.velvinia.simplemacro.model;

public class MacroTargets {
    int count;
    double fat;
    double carbs;
    double protein;

    public int getCount() {
        return count;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }

    public double getFat() {
        return fat;
    }

    public double getCarbs() {
        return carbs;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public double getProtein() {
        return protein;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCarbs(double carbs) {
        this.carbs = carbs;
    }
}
