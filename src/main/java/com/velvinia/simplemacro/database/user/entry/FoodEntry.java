/*
 * Holds one logged food row: its identifiers, name, the day it is filed under plus a local
 * creation time, serving size and servings eaten with their units, and each macro both as entered
 * and as calculated. Calories are ints and every other quantity is a double. EntryInsertionAdapter
 * reads it through the getters, and EntryListQuery rebuilds stored rows through the constructor
 * followed by the setters.
 */
package com.velvinia.simplemacro.database.user.entry;

import org.joda.time.DateTime;

import java.util.UUID;

public class FoodEntry {
    /**
     * Bound to the delete statement's placeholder, so it must hold the stored value for a delete
     * to find the row.
     */
    private String uuid;
    private String entryId;
    private String name;
    /**
     * Compared with == by every per-date query, so storing and querying must use the same text
     * form of a day.
     */
    private String date;
    /**
     * Starts as DateTime.now().toString(), an ISO text that includes the device's zone offset.
     */
    private String dateTimeLocal;
    private double servingSize;
    private String servingSizeUnit;
    private double servingsHad;
    private String servingsHadUnit;
    /**
     * The calorie fields are int, while the matching fat, carb and protein fields are double.
     */
    private int caloriesAsEntered;
    private double fatAsEntered;
    private double carbAsEntered;
    private double proteinAsEntered;
    /**
     * Summed by the calorie query, which reads the total with getInt.
     */
    private int caloriesCalculated;
    private double fatCalculated;
    private double carbCalculated;
    private double proteinCalculated;

    /**
     * Every call draws a new random uuid and a separate random entryId, and sets dateTimeLocal
     * from DateTime.now(). Code that rebuilds a stored row must overwrite all three through the setters
     * afterwards.
     */
    public FoodEntry(String name, String date, double servingSize, String servingSizeUnit, double servingsHad, String servingsHadUnit, int caloriesAsEntered, double fatAsEntered, double carbAsEntered, double proteinAsEntered, int caloriesCalculated, double fatCalculated, double carbCalculated, double proteinCalculated) {
        this.uuid = UUID.randomUUID().toString();
        this.entryId = UUID.randomUUID().toString();
        this.name = name;
        this.date = date;
        this.dateTimeLocal = DateTime.now().toString();
        this.servingSize = servingSize;
        this.servingSizeUnit = servingSizeUnit;
        this.servingsHad = servingsHad;
        this.servingsHadUnit = servingsHadUnit;
        this.caloriesAsEntered = caloriesAsEntered;
        this.fatAsEntered = fatAsEntered;
        this.carbAsEntered = carbAsEntered;
        this.proteinAsEntered = proteinAsEntered;
        this.caloriesCalculated = caloriesCalculated;
        this.fatCalculated = fatCalculated;
        this.carbCalculated = carbCalculated;
        this.proteinCalculated = proteinCalculated;
    }


    public void setDateTimeLocal(String dateTimeLocal) {
        this.dateTimeLocal = dateTimeLocal;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDate() {
        return date;
    }

    public String getDateTimeLocal() {
        return dateTimeLocal;
    }

    public String getEntryId() {
        return entryId;
    }

    public double getFatAsEntered() {
        return fatAsEntered;
    }

    public double getFatCalculated() {
        return fatCalculated;
    }

    public String getName() {
        return name;
    }

    public double getProteinAsEntered() {
        return proteinAsEntered;
    }

    public double getProteinCalculated() {
        return proteinCalculated;
    }

    public double getServingSize() {
        return servingSize;
    }

    public String getServingSizeUnit() {
        return servingSizeUnit;
    }

    public double getServingsHad() {
        return servingsHad;
    }

    public String getServingsHadUnit() {
        return servingsHadUnit;
    }

    public String getUuid() {
        return uuid;
    }

    public int getCaloriesAsEntered() {
        return caloriesAsEntered;
    }

    public int getCaloriesCalculated() {
        return caloriesCalculated;
    }

    public double getCarbAsEntered() {
        return carbAsEntered;
    }

    public double getCarbCalculated() {
        return carbCalculated;
    }
}
