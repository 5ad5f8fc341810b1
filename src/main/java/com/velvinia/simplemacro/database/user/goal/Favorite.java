package com.velvinia.simplemacro.database.user.goal;

import java.util.UUID;

/**
 * A saved food in the favorites table. The favorites screens read it as name, amount, unit and
 * carbs; the Room code reads the same fields as title, serving size, serving unit and carb.
 */
public class Favorite {
    private String uuid;
    private String title;
    private String servingUnit;
    private double servingSize;
    private int calories;
    private double fat;
    private double carb;
    private double protein;

    public Favorite(String title, String servingUnit, double servingSize, int calories, double fat, double carb, double protein) {
        // Every construction draws a fresh uuid. Rows read back replace it through setUuid.
        this.uuid = UUID.randomUUID().toString();
        this.title = title;
        this.servingUnit = servingUnit;
        this.servingSize = servingSize;
        this.calories = calories;
        this.fat = fat;
        this.carb = carb;
        this.protein = protein;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getServingUnit() {
        return servingUnit;
    }

    public String getUnit() {
        return servingUnit;
    }

    public double getServingSize() {
        return servingSize;
    }

    public double getAmount() {
        return servingSize;
    }

    public int getCalories() {
        return calories;
    }

    public double getFat() {
        return fat;
    }

    public double getCarb() {
        return carb;
    }

    public double getCarbs() {
        return carb;
    }

    public double getProtein() {
        return protein;
    }
}
