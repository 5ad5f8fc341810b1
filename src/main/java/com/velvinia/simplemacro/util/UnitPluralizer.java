/*
 * Picks a plural or singular display form for three size-suffixed measuring units and passes any
 * other unit through unchanged.
 */
package com.velvinia.simplemacro.util;

public class UnitPluralizer {
    public static String pluralizeUnit(String unit, double amount) {
        // Zero and amounts above 1 count as plural, so 0 gives "cups" while 1 and 0.5 give "cup".
        boolean isPlural = amount > 1 || (amount == 0);


        if (unit.equals("cup(240ml)")) {
            return isPlural ? "cups" : "cup";
        } else if (unit.equals("tbsp(15ml)")) {
            return isPlural ? "tbsps" : "tbsp";
        }
        else if (unit.equals("tbsp(15ml)")) {
            return isPlural ? "tbsps" : "tbsp";
        }
        else if (unit.equals("tsp(5ml)")) {
            return isPlural ? "tsps" : "tsp";
        }
        return unit;
    }
}
