/*
 * Persists the keyboard-on-search switch to shared preferences on each change, under the key that
 * Preferences uses to restore it.
 */
package com.velvinia.simplemacro.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class OpenKeyboardSearchListener implements CompoundButton.OnCheckedChangeListener {
    final Preferences preferences;
    final SharedPreferences sharedPreferences;

    OpenKeyboardSearchListener(Preferences preferences, SharedPreferences sharedPreferences) {
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("OpenKeyboardAtSearchView", isChecked);
        // apply() updates memory first and writes to disk in the background, so the UI thread is
        // not blocked.
        editor.apply();
    }
}
