/*
 * Mutable holder of a serving amount and unit; the unit is set but never read back here.
 */
package com.velvinia.simplemacro.model2;

public class Serving {
    private String unit;
    private double amount;

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
