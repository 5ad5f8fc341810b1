/*
 * Holds one macro goal: a calorie target, fat, carb and protein amounts, and whether the macros
 * were entered as percentages. A new instance gets a random UUID and the current time as its date,
 * and code that rebuilds a stored goal replaces both with setUuid and setDate right after
 * construction.
 */
package com.velvinia.simplemacro.database.user.favorite;

import com.velvinia.simplemacro.util.DateUtils;

import java.util.UUID;

public class Goal {

    /**
     * Row key for updates; GoalUpdateAdapter finds the stored row by this value.
     */
    private String uuid;

    /**
     * Formatted timestamp string; the DAO compares and sorts goals by this text.
     */
    private String date;

    private int calories;

    private double fat;

    private double carb;

    private double protein;

    // Indicates if the macros were added as percentages or as actual amounts
    private Boolean addedAsPercent;

    public Goal(int calories, double fat, double carb, double protein, Boolean addedAsPercent) {
        this.uuid = UUID.randomUUID().toString();
        this.date = DateUtils.formatDateTime(org.joda.time.DateTime.now());
        this.calories = calories;
        this.fat = fat;
        this.carb = carb;
        this.protein = protein;
        this.addedAsPercent = addedAsPercent;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCalories() {
        return calories;
    }

    public double getCarb() {
        return carb;
    }

    public String getDate() {
        return date;
    }

    public double getFat() {
        return fat;
    }

    public double getProtein() {
        return protein;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCarb(double carb) {
        this.carb = carb;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public Boolean getAddedAsPercent() {
        return addedAsPercent;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }
}
