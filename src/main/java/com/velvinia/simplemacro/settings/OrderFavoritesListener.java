/*
 * Stores the favorites ordering chosen in a radio group as one of three strings under
 * OrderFavoritesBy. Preferences compares against the same three strings to check the matching
 * button when the screen opens.
 */
package com.velvinia.simplemacro.settings;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.velvinia.simplemacro.R;

class OrderFavoritesListener implements RadioGroup.OnCheckedChangeListener {
    final Preferences preferences;
    final SharedPreferences sharedPreferences;

    OrderFavoritesListener (Preferences preferences, SharedPreferences sharedPreferences) {
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button id to its stored string, e.g. the alphabetical button writes
        // "alphabet"; any other id, such as -1 when the group is cleared, writes nothing and keeps
        // the old value.
        if (checkedId == R.id.latest_entry) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("OrderFavoritesBy", "latest");
            editor.apply();
        }
        else if (checkedId == R.id.alphabetical) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("OrderFavoritesBy", "alphabet");
            editor.apply();
        }
        else if (checkedId == R.id.latest_entry_first) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("OrderFavoritesBy", "latest_first");
            editor.apply();
        }
    }
}
