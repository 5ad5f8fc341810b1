/*
 * Saves the compact search list switch to shared preferences on every toggle, under the key that
 * Preferences reads when it restores the switch.
 */
package com.velvinia.simplemacro.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class CompactSearchListener implements CompoundButton.OnCheckedChangeListener {
    final Preferences preferences;
    final SharedPreferences sharedPreferences;

    CompactSearchListener (Preferences preferences, SharedPreferences sharedPreferences) {
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("CompactSearchView", isChecked);
        // apply() updates the in-memory value at once and writes to disk in the background, so
        // toggling never waits on storage.
        editor.apply();
    }
}
