package com.velvinia.simplemacro.util;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.ISODateTimeFormat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils {

    public static long minDateMillis = (new DateTime(2015,1,1,0,0,0,0)).getMillis();
    public static long maxDateMillis = (new DateTime(2037,1,1,0,0,0,0)).minusDays(1).getMillis();

    /**
     * The repository looks up and deletes goals by this output, so it has to stay in step with the
     * strings already stored.
     */
    public static String formatDateTime(DateTime date) {
        return date.toString(ISODateTimeFormat.date());
    }

    public static String formatMonthDay(DateTime date) {
        return DateTimeFormat.forPattern("MMM d").print(date);

    }

    public static String formatTimeOfDay(DateTime date) {
        // The marker is lowercased, giving "3:05 pm" rather than "3:05 PM".
        return date.toString(DateTimeFormat.forPattern("h:mm aa")).toLowerCase();

    }

    public static String formatMonthDayYear(DateTime date) {
        return DateTimeFormat.forPattern("MMM d, y").print(date);

    }

    /**
     * The input must match MM/dd/yyyy. Parse failures propagate to the caller.
     */
    public static String formatDateString(String dateText) {

        DateTime date = DateTime.parse(dateText, DateTimeFormat.forPattern("MM/dd/yyyy"));
        return DateUtils.formatDateTime(date);
    }


    /**
     * Parses timeText by trying locales in key order starting at 0, then attaches the parsed time
     * to the date.
     */
    public static String formatTimeWithFallbackLocales(String dateText, String timeText) {

        Map<Integer, Locale> localeMap = new HashMap<>();
        localeMap.put(0, Locale.getDefault());
        localeMap.put(1, Locale.ENGLISH);
        localeMap.put(2, Locale.CANADA);
        localeMap.put(3, Locale.GERMAN);
        localeMap.put(4, new Locale("sv", "SE"));
        localeMap.put(5, new Locale("el", "GR"));
        localeMap.put(6, new Locale("en", "IE"));
        localeMap.put(7, new Locale("fi", "FI"));
        localeMap.put(8, new Locale("es", "ES"));
        localeMap.put(9, new Locale("en", "IN"));
        localeMap.put(10, new Locale("it", "IT"));
        localeMap.put(11, new Locale("ro", "RO"));
        localeMap.put(12, new Locale("pl", "PL"));
        localeMap.put(13, new Locale("fr", "CA"));
        localeMap.put(14, new Locale("en", "PH"));
        localeMap.put(15, new Locale("hr", "HR"));
        localeMap.put(16, new Locale("es", "MX"));
        localeMap.put(17, new Locale("pt", "PT"));
        localeMap.put(18, new Locale("da", "DK"));
        localeMap.put(19, new Locale("ko", "KR")); // Korean locale

        // Define the format pattern
        org.joda.time.format.DateTimeFormatter formatter = DateTimeFormat.forPattern("h:mm a");


        // Initialize the time value
        org.joda.time.base.AbstractDateTime timeValue = new DateTime();

        // Try the locales in turn
        for (int i = 0; ; i++) {
            // The loop has no exit condition. It ends only through a break, either on the first
            // successful parse or after the last locale fails.
            try {
                // Get the locale from the map
                Locale locale = localeMap.get(i);

                // Parse the time with the current locale
                timeValue = formatter.withLocale(locale).parseDateTime(timeText);

                // If parsing is successful, break the loop
                break;
            } catch (Exception e) {
                // After every locale fails, fall back to midnight
                if (i >= localeMap.size() - 1) {
                    // The fallback is parsed in Locale.US, so its own "am" marker always parses.
                    timeValue = formatter.withLocale(Locale.US).parseDateTime("12:00 am");
                    break;
                }
            }
        }


        // Unlike the time, a bad date is not caught here and throws to the caller.
        DateTime dateObj = DateTime.parse(dateText, DateTimeFormat.forPattern("MM/dd/yyyy"));
        // add time to dateObj
        DateTime combinedDateTime = dateObj.withMillisOfDay(timeValue.getMillisOfDay());
        return combinedDateTime.toLocalDateTime().toString();
    }


}
