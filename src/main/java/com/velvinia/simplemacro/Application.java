/*
 * Runs at process start. It first sets up Joda-Time for Android, then seeds the default
 * preferences. A missing firstOpenDate marks a first launch, and then the date and all five
 * settings are written. Otherwise only settings that are absent from storage get filled in. Values
 * already stored are kept, and any key added later still gets its default.
 */
package com.velvinia.simplemacro;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velvinia.simplemacro.util.DateUtils;

import net.danlew.android.joda.JodaTimeAndroid;

import org.joda.time.DateTime;

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before DateTime.now() below so that Joda-Time's time-zone data is ready when the
        // first date is built.
        JodaTimeAndroid.init(this);

        // First time running the app, add in the preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();

        if (sharedPreferences.getString("firstOpenDate", null) == null) {
            preferencesEditor.putString("firstOpenDate", DateUtils.formatDateTime(DateTime.now()));
            preferencesEditor.putBoolean("CompactSearchView", false);
            preferencesEditor.putBoolean("OpenKeyboardAtSearchView", true);
            preferencesEditor.putBoolean("OpenKeyboardAmountHad", true);
            preferencesEditor.putString("OrderFavoritesBy", "alphabet");
            preferencesEditor.putBoolean("AlwaysEstimateCalories", false);
            preferencesEditor.apply();
        } else {

            // The defaults here mirror the first-launch branch. firstOpenDate is never rewritten,
            // so it keeps the first launch's value.
            if (!sharedPreferences.contains("CompactSearchView")) {
                preferencesEditor.putBoolean("CompactSearchView", false);
            }

            if (!sharedPreferences.contains("OrderFavoritesBy")) {
                preferencesEditor.putString("OrderFavoritesBy", "alphabet");
            }

            if (!sharedPreferences.contains("OpenKeyboardAtSearchView")) {
                preferencesEditor.putBoolean("OpenKeyboardAtSearchView", true);
            }
            if (!sharedPreferences.contains("AlwaysEstimateCalories")) {
                preferencesEditor.putBoolean("AlwaysEstimateCalories", false);
            }
            if (!sharedPreferences.contains("OpenKeyboardAmountHad")) {
                preferencesEditor.putBoolean("OpenKeyboardAmountHad", true);
            }

            // apply() writes in the background and does not block onCreate. It runs even when no
            // key was added.
            preferencesEditor.apply();

        }

    }
}
